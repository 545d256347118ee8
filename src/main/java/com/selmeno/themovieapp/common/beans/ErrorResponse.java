/*
 * Gson target that keeps only the "status_message" text of an error body.
 */
package com.selmeno.themovieapp.common.beans;

import com.google.gson.annotations.SerializedName;

/**
 * The body the API sends with an HTTP error.
 */
public class ErrorResponse {

    @SerializedName("status_message")
    public String statusMessage;
}
