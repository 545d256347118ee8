package com.selmeno.themovieapp.charts;

import com.selmeno.themovieapp.common.beans.GenresResponse;

import e.a.x.g_2;

/**
 * Stateless, so one shared INSTANCE serves every call; turns a GenresResponse into the chart list.
 */
public final class GenresMapper implements g_2 {
    public static final GenresMapper INSTANCE = new GenresMapper();

    private GenresMapper() {
    }

    @Override
    public final Object a(Object obj) {
        return NetworkChartsSource.toCharts((GenresResponse) obj);
    }
}
