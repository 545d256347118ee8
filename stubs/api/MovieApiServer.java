/*
 * A small replacement for the REST movie API, for the tests and the start command (not the real
 * service). It serves on 127.0.0.1 the paths that the app's API interfaces name: the genre list,
 * discover, popular, upcoming, search, and a movie's or a person's details with the parts that
 * append_to_response asks for. Every answer is computed from the data file stubs/api/data.json:
 * lists are filtered, sorted and paged by 20; details are put together from the stored movies and
 * people. An unknown path or id gets a 404 with a status_message body.
 */
package stubs.api;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class MovieApiServer {

    private static final int PAGE_SIZE = 20;
    private static final List<String> LIST_KEYS = Arrays.asList("id", "title", "overview",
            "release_date", "popularity", "vote_average", "vote_count", "poster_path",
            "backdrop_path");
    private static final List<String> PERSON_KEYS = Arrays.asList("id", "name", "profile_path",
            "known_for_department");

    private final HttpServer server;
    private final JsonArray genres;
    private final Map<Long, JsonObject> movies = new LinkedHashMap<>();
    private final Map<Long, JsonObject> people = new LinkedHashMap<>();

    private MovieApiServer(HttpServer server, JsonObject data) {
        this.server = server;
        genres = data.getAsJsonArray("genres");
        for (JsonElement movie : data.getAsJsonArray("movies")) {
            movies.put(movie.getAsJsonObject().get("id").getAsLong(), movie.getAsJsonObject());
        }
        for (JsonElement person : data.getAsJsonArray("people")) {
            people.put(person.getAsJsonObject().get("id").getAsLong(), person.getAsJsonObject());
        }
    }

    /**
     * Starts serving on 127.0.0.1; port 0 takes any free port.
     */
    public static MovieApiServer start(int port) throws IOException {
        JsonObject data;
        try (InputStreamReader reader = new InputStreamReader(MovieApiServer.class.getClassLoader()
                .getResourceAsStream("stubs/api/data.json"), StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(reader, JsonObject.class);
        }
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        MovieApiServer server = new MovieApiServer(http, data);
        http.createContext("/", server::handle);
        http.start();
        return server;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        JsonObject body;
        int status = 200;
        try {
            body = answer(uri.getPath().substring(1), query(uri.getRawQuery()));
            if (body == null) {
                status = 404;
                body = error("The resource you requested could not be found.");
            }
        } catch (RuntimeException e) {
            status = 400;
            body = error("Invalid request: " + e.getMessage());
        }
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * Only page, include_adult, sort_by, vote_count.gte, with_genres, query and append_to_response
     * are read; no api_key is checked, so a request without one still gets a 200, whereas the real
     * API answers it with 401.
     */
    private JsonObject answer(String path, Map<String, String> query) {
        int page = Integer.parseInt(query.getOrDefault("page", "1"));
        boolean adult = "true".equals(query.get("include_adult"));
        String[] parts = path.split("/");
        switch (path) {
            case "genre/movie/list":
                JsonObject list = new JsonObject();
                list.add("genres", genres);
                return list;
            case "discover/movie":
                String[] sort = query.getOrDefault("sort_by", "popularity.desc").split("\\.");
                double minVotes = Double.parseDouble(query.getOrDefault("vote_count.gte", "0"));
                // with_genres must be a single numeric id here; a comma or pipe list, which the
                // real API accepts, fails Long.parseLong once a movie is tested against it and
                // comes back as a 400.
                String genre = query.get("with_genres");
                return page(movies(m -> (adult || !isAdult(m))
                        && m.get("vote_count").getAsDouble() >= minVotes
                        && (genre == null || genreIds(m).contains(Long.parseLong(genre))),
                        sort[0], sort[1].equals("desc")), page);
            case "movie/popular":
                return page(movies(m -> !isAdult(m), "popularity", true), page);
            case "movie/upcoming":
                return page(movies(m -> !isAdult(m) && !m.get("status").getAsString().equals("Released"),
                        "release_date", false), page);
            case "search/movie":
                String text = query.getOrDefault("query", "").toLowerCase();
                return page(movies(m -> (adult || !isAdult(m)) && !text.isEmpty()
                        && m.get("title").getAsString().toLowerCase().contains(text),
                        "popularity", true), page);
        }
        if (parts.length != 2) return null;
        Set<String> append = Arrays.stream(query.getOrDefault("append_to_response", "").split(","))
                .collect(Collectors.toSet());
        Long id = parts[1].matches("\\d+") ? Long.parseLong(parts[1]) : null;
        if (parts[0].equals("movie") && movies.containsKey(id)) return movie(movies.get(id), append);
        if (parts[0].equals("person") && people.containsKey(id)) return person(people.get(id), append);
        return null;
    }

    private JsonObject movie(JsonObject stored, Set<String> append) {
        JsonObject movie = new JsonObject();
        for (Map.Entry<String, JsonElement> field : stored.entrySet()) {
            if (!Arrays.asList("genre_ids", "certs", "cast", "crew", "videos").contains(field.getKey())) {
                movie.add(field.getKey(), field.getValue());
            }
        }
        List<Long> genreIds = genreIds(stored);
        JsonArray movieGenres = new JsonArray();
        for (JsonElement genre : genres) {
            if (genreIds.contains(genre.getAsJsonObject().get("id").getAsLong())) movieGenres.add(genre);
        }
        movie.add("genres", movieGenres);
        if (append.contains("release_dates")) {
            JsonArray regions = new JsonArray();
            for (Map.Entry<String, JsonElement> cert : stored.getAsJsonObject("certs").entrySet()) {
                // Each region gets one entry holding only the certification, with none of the
                // release date, type, language or note that the real API sends.
                JsonObject date = new JsonObject();
                date.addProperty("certification", cert.getValue().getAsString());
                JsonArray dates = new JsonArray();
                dates.add(date);
                JsonObject region = new JsonObject();
                region.addProperty("iso_3166_1", cert.getKey());
                region.add("release_dates", dates);
                regions.add(region);
            }
            movie.add("release_dates", results(regions));
        }
        if (append.contains("credits")) {
            JsonObject credits = new JsonObject();
            credits.add("cast", credits(stored.getAsJsonArray("cast"), "character"));
            credits.add("crew", credits(stored.getAsJsonArray("crew"), "job"));
            movie.add("credits", credits);
        }
        if (append.contains("similar")) {
            List<Long> ids = genreIds(stored);
            movie.add("similar", page(movies(m -> m != stored && !isAdult(m)
                    && genreIds(m).stream().anyMatch(ids::contains), "popularity", true), 1));
        }
        if (append.contains("videos")) {
            JsonArray videos = new JsonArray();
            for (JsonElement element : stored.getAsJsonArray("videos")) {
                JsonArray entry = element.getAsJsonArray();
                JsonObject video = new JsonObject();
                video.addProperty("key", entry.get(0).getAsString());
                video.addProperty("name", entry.get(1).getAsString());
                videos.add(video);
            }
            movie.add("videos", results(videos));
        }
        return movie;
    }

    /**
     * Cast or crew of a movie: each stored entry is [person id, character or job].
     */
    private JsonArray credits(JsonArray stored, String role) {
        JsonArray members = new JsonArray();
        for (JsonElement element : stored) {
            JsonArray entry = element.getAsJsonArray();
            JsonObject member = pick(people.get(entry.get(0).getAsLong()), PERSON_KEYS);
            member.addProperty(role, entry.get(1).getAsString());
            members.add(member);
        }
        return members;
    }

    private JsonObject person(JsonObject stored, Set<String> append) {
        JsonObject person = new JsonObject();
        for (Map.Entry<String, JsonElement> field : stored.entrySet()) {
            if (!field.getKey().equals("images")) person.add(field.getKey(), field.getValue());
        }
        if (append.contains("movie_credits")) {
            // The movies whose cast or crew names the person.
            JsonObject credits = new JsonObject();
            for (String part : Arrays.asList("cast", "crew")) {
                JsonArray credited = new JsonArray();
                for (JsonObject movie : movies.values()) {
                    for (JsonElement entry : movie.getAsJsonArray(part)) {
                        if (entry.getAsJsonArray().get(0).equals(stored.get("id"))) credited.add(pick(movie, LIST_KEYS));
                    }
                }
                credits.add(part, credited);
            }
            person.add("movie_credits", credits);
        }
        if (append.contains("tagged_images")) {
            // Each stored image is [file path, aspect ratio].
            List<JsonObject> images = new ArrayList<>();
            for (JsonElement element : stored.getAsJsonArray("images")) {
                JsonArray entry = element.getAsJsonArray();
                JsonObject image = new JsonObject();
                image.addProperty("id", stored.get("id").getAsString() + "-" + images.size());
                image.add("file_path", entry.get(0));
                image.add("aspect_ratio", entry.get(1));
                images.add(image);
            }
            person.add("tagged_images", page(images, 1));
        }
        return person;
    }

    /**
     * The stored movies that pass the filter, sorted by one field, in list form.
     */
    private List<JsonObject> movies(Predicate<JsonObject> filter, String field, boolean descending) {
        Comparator<JsonObject> order = (a, b) -> a.get(field).getAsJsonPrimitive().isNumber()
                ? Double.compare(a.get(field).getAsDouble(), b.get(field).getAsDouble())
                : a.get(field).getAsString().compareTo(b.get(field).getAsString());
        return movies.values().stream()
                .filter(filter)
                .sorted(descending ? order.reversed() : order)
                .map(m -> pick(m, LIST_KEYS))
                .collect(Collectors.toList());
    }

    private static JsonObject page(List<JsonObject> items, int page) {
        if (page < 1) throw new IllegalArgumentException("pages start at 1");
        JsonArray results = new JsonArray();
        items.stream().skip((long) (page - 1) * PAGE_SIZE).limit(PAGE_SIZE).forEach(results::add);
        JsonObject answer = results(results);
        answer.addProperty("page", page);
        answer.addProperty("total_pages", (items.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        answer.addProperty("total_results", items.size());
        return answer;
    }

    private static JsonObject results(JsonArray results) {
        JsonObject answer = new JsonObject();
        answer.add("results", results);
        return answer;
    }

    private static JsonObject pick(JsonObject source, List<String> keys) {
        JsonObject copy = new JsonObject();
        for (String key : keys) {
            if (source.has(key)) copy.add(key, source.get(key));
        }
        return copy;
    }

    private static boolean isAdult(JsonObject movie) {
        return movie.has("adult") && movie.get("adult").getAsBoolean();
    }

    private static List<Long> genreIds(JsonObject movie) {
        List<Long> ids = new ArrayList<>();
        for (JsonElement id : movie.getAsJsonArray("genre_ids")) ids.add(id.getAsLong());
        return ids;
    }

    private static JsonObject error(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("status_message", message);
        return error;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int split = pair.indexOf('=');
            query.put(decode(split < 0 ? pair : pair.substring(0, split)),
                    split < 0 ? "" : decode(pair.substring(split + 1)));
        }
        return query;
    }

    private static String decode(String text) {
        return URLDecoder.decode(text, StandardCharsets.UTF_8);
    }
}
