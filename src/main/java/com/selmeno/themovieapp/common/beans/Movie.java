/*
 * Each API field is mapped through @SerializedName, so a Java name may differ from its JSON key,
 * and primitive fields stay 0 or false when the JSON omits them. The paired static methods turn
 * each nested value (genres, release dates, credits, similar movies, videos) into JSON text and
 * back with one shared Gson. The ...ToStoredString side maps null to null, and UserListDaoImpl
 * calls the storedStringTo... side whenever it reads Movie rows.
 */
package com.selmeno.themovieapp.common.beans;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.List;

/**
 * A movie as the API sends it and as the Movie table stores it. Nested values are stored as JSON
 * text through the static converters below; year is not stored and is set by the screens.
 */
public class Movie implements Serializable {

    /**
     * Gson is thread-safe, so one static instance serves every converter on every thread.
     */
    private static final Gson gson = new Gson();

    @SerializedName("id")
    public long id;

    @SerializedName("original_language")
    public String originalLanguage;

    @SerializedName("imdb_id")
    public String imdbId;

    @SerializedName("video")
    public boolean video;

    @SerializedName("title")
    public String title;

    @SerializedName("backdrop_path")
    public String backdropPath;

    @SerializedName("revenue")
    public long revenue;

    @SerializedName("genres")
    public List<GenresItem> genres;

    @SerializedName("popularity")
    public double popularity;

    @SerializedName("vote_count")
    public int voteCount;

    @SerializedName("budget")
    public long budget;

    @SerializedName("overview")
    public String overview;

    @SerializedName("original_title")
    public String originalTitle;

    @SerializedName("runtime")
    public int runtime;

    @SerializedName("poster_path")
    public String posterPath;

    @SerializedName("release_date")
    public String releaseDate;

    @SerializedName("vote_average")
    public double voteAverage;

    @SerializedName("tagline")
    public String tagline;

    @SerializedName("adult")
    public boolean adult;

    @SerializedName("homepage")
    public String homepage;

    @SerializedName("status")
    public String status;

    @SerializedName("release_dates")
    public ReleaseDates releaseDates;

    @SerializedName("credits")
    public Credits credits;

    @SerializedName("similar")
    public MoviesResponse similar;

    @SerializedName("videos")
    public Videos videos;

    public String year;

    public static String listToStoredString(List<GenresItem> genres) {
        return genres == null ? null : gson.toJson(genres);
    }

    /**
     * A NULL column reaches here as null, and Gson returns null for null input, so the field stays
     * null.
     */
    public static List<GenresItem> storedStringToList(String value) {
        // The anonymous TypeToken keeps GenresItem as the element type at runtime; a plain List
        // class would make Gson build untyped maps instead.
        return gson.fromJson(value, new TypeToken<List<GenresItem>>() {}.getType());
    }

    public static String releaseDatesToStoredString(ReleaseDates releaseDates) {
        return releaseDates == null ? null : gson.toJson(releaseDates);
    }

    /**
     * Reading back reverses toJson; text that is not valid JSON makes fromJson throw
     * JsonSyntaxException.
     */
    public static ReleaseDates storedStringToReleaseDates(String value) {
        return gson.fromJson(value, ReleaseDates.class);
    }

    public static String creditsToStoredString(Credits credits) {
        return credits == null ? null : gson.toJson(credits);
    }

    public static Credits storedStringToCredits(String value) {
        return gson.fromJson(value, Credits.class);
    }

    public static String similarToStoredString(MoviesResponse similar) {
        return similar == null ? null : gson.toJson(similar);
    }

    public static MoviesResponse storedStringToSimilar(String value) {
        return gson.fromJson(value, MoviesResponse.class);
    }

    public static String videosToStoredString(Videos videos) {
        return videos == null ? null : gson.toJson(videos);
    }

    public static Videos storedStringToVideos(String value) {
        return gson.fromJson(value, Videos.class);
    }
}
