/*
 * Turns a genres response into the full chart list by passing it to NetworkChartsSource.toCharts.
 */
package com.selmeno.themovieapp.charts;

import com.selmeno.themovieapp.common.beans.GenresResponse;

import io.reactivex.functions.Function;

public final class GenresMapper implements Function {
    /**
     * Stateless, so one shared instance serves every call.
     */
    public static final GenresMapper INSTANCE = new GenresMapper();

    private GenresMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        return NetworkChartsSource.toCharts((GenresResponse) obj);
    }
}
