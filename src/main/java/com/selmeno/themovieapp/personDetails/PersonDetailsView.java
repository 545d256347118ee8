package com.selmeno.themovieapp.personDetails;

import com.selmeno.themovieapp.base.BaseView;

public interface PersonDetailsView extends BaseView {
}
