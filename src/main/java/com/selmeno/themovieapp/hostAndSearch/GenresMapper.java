package com.selmeno.themovieapp.hostAndSearch;

import com.selmeno.themovieapp.common.beans.GenresResponse;

import e.a.x.g_2;

/**
 * Stateless, so one shared INSTANCE serves every getCharts call. The input must be a
 * GenresResponse or the cast fails.
 */
public final class GenresMapper implements g_2 {
    public static final GenresMapper INSTANCE = new GenresMapper();

    private GenresMapper() {
    }

    @Override
    public final Object a(Object obj) throws Exception {
        return MovieRepository.toCharts((GenresResponse) obj);
    }
}
