/*
 * Static helpers that take the year from a release date, turn a runtime in minutes into an
 * hours-and-minutes label, and chain the per-chart refresh into one RxJava pipeline. The caller
 * keeps the Disposable that refresh returns and can stop the refresh with it.
 */
package com.selmeno.themovieapp.common;

import com.selmeno.themovieapp.common.beans.Chart;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public final class DateUtils {

    /**
     * "2019-07-26" gives "2019"; a missing or short date gives "".
     */
    public static String getYear(String releaseDate) {
        // There is no parsing: any text of four or more characters yields its first four
        // characters.
        if (releaseDate == null || releaseDate.length() < 4) return "";
        return releaseDate.substring(0, 4);
    }

    /**
     * 136 minutes give "2h 16m".
     */
    public static String formatRuntime(int minutes) {
        // A runtime of 0 gives "0h 0m"; minutes are not clamped, so -90 gives "-1h -30m".
        return minutes / 60 + "h " + minutes % 60 + "m";
    }

    /**
     * Refreshes the stored charts one after another on the io scheduler: each chart not in
     * excludeIds is stored if new and read back (cached), filled from the network (remote) and
     * stored again (store). Only the stored charts change; a failure ends the refresh.
     */
    public static Disposable refresh(Single<List<Chart>> charts,
                                     Function<Chart, SingleSource<Chart>> cached,
                                     Function<Chart, SingleSource<Chart>> remote,
                                     Function<Chart, SingleSource<?>> store,
                                     List<String> excludeIds) {
        return charts
                .subscribeOn(Schedulers.io())
                .flattenAsObservable(list -> list)
                .filter(chart -> !excludeIds.contains(String.valueOf(chart.id)))
                .concatMapSingle(chart -> Single.wrap(cached.apply(chart)).flatMap(remote).flatMap(store))
                .subscribe(stored -> {
                }, Throwable::printStackTrace);
    }
}
