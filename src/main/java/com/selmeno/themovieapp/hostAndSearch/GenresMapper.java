/*
 * Stateless singleton RxJava map function turning a GenresResponse into a chart list through
 * MovieRepository.toCharts; the private constructor keeps INSTANCE the only instance.
 */
package com.selmeno.themovieapp.hostAndSearch;

import com.selmeno.themovieapp.common.beans.GenresResponse;

import io.reactivex.functions.Function;

public final class GenresMapper implements Function {
    public static final GenresMapper INSTANCE = new GenresMapper();

    private GenresMapper() {
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        return MovieRepository.toCharts((GenresResponse) obj);
    }
}
