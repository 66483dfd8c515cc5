// Stand-in for the recipe server (RecipesApi), which can't be had here: searches, filters and pages
// the recipes of recipes.json and answers in the shapes of pojo/dto/recipes.
package com.quarilin.standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

public class RecipesServer extends StandInServer {
    private static final String IMAGES = "https://images.vendor.example/";
    private final JsonNode data;
    private final Map<String, JsonNode> categories = new LinkedHashMap<>();
    private final Map<String, JsonNode> authors = new LinkedHashMap<>();

    public RecipesServer(int port) throws IOException {
        super(port);
        InputStream in = RecipesServer.class.getResourceAsStream("recipes.json");
        if (in == null) in = Files.newInputStream(Paths.get("stubs/com/quarilin/standin/recipes.json"));
        try (InputStream data = in) {
            this.data = JSON.readTree(data);
        }
        for (JsonNode c : this.data.get("categories")) categories.put(c.get("id").asText(), c);
        for (JsonNode a : this.data.get("authors")) authors.put(a.get("id").asText(), a);
    }

    @Override
    protected Reply serve(Request r) throws IOException {
        if (!r.method.equals("GET")) return null;
        String p = String.join("/", r.path);
        if (p.equals("v2/recipes/search.json")) return search(r);
        if (p.equals("v3/categories.json")) {
            ArrayNode list = JSON.createArrayNode();
            categories.values().forEach(c -> list.add(category(c)));
            return json(200, list);
        }
        if (p.equals("v2/collections.json")) return json(200, collections());
        if (r.is("GET", 4) && p.startsWith("v3/recipes/details/") && r.path[3].endsWith(".json")) {
            return details("id", r.path[3].substring(0, r.path[3].length() - 5));
        }
        if (r.is("GET", 3) && p.startsWith("v3/recipe/")) return details("slug", r.path[2]);
        return null;
    }

    /** q matches every word in the title; category_id may list several ids, comma separated. */
    private Reply search(Request r) throws IOException {
        int page = Math.max(1, intParam(r.param("page"), 1));
        int limit = intParam(r.param("limit"), 20);
        if (limit <= 0) limit = 20;
        String q = r.param("q"), user = r.param("user_id"), type = r.param("type"), coll = r.param("collection_id");
        List<String> cats = r.param("category_id") == null ? null : Arrays.stream(r.param("category_id").split(","))
                .map(String::trim).filter(s -> !s.isEmpty()).collect(Collectors.toList());
        List<JsonNode> found = new ArrayList<>();
        for (JsonNode recipe : data.get("recipes")) {
            String title = recipe.get("name").asText().toLowerCase(Locale.ROOT);
            if (q != null && !Arrays.stream(q.toLowerCase(Locale.ROOT).trim().split("\\s+")).allMatch(title::contains)) continue;
            if (cats != null && !cats.isEmpty() && !cats.contains(recipe.get("category_id").asText())) continue;
            if (user != null && !user.equals(recipe.get("user_id").asText())) continue;
            // "user" names the author feed (filtered by user_id above); other types are the recipe's own.
            if (type != null && !type.equals("user") && !type.equals(recipe.get("type").asText())) continue;
            if (coll != null && !coll.equals("5") && !contains(recipe.get("collections"), coll)) continue;
            found.add(recipe);
        }
        ArrayNode list = JSON.createArrayNode();
        for (int i = (page - 1) * limit; i < Math.min(found.size(), page * limit); i++) list.add(recipe(found.get(i)));
        ObjectNode out = JSON.createObjectNode();
        ObjectNode feed = out.putObject("feed");
        feed.put("type", type == null ? "general" : type);
        feed.put("pageNumber", page);
        // The app derives the current page's URL from next_page, so it is always sent. prev_page names
        // the page of older recipes and is null on the last page: the app pages on while it is set.
        feed.put("prev_page", page * limit < found.size() ? pageUrl(r, page + 1) : null);
        feed.put("next_page", pageUrl(r, page + 1));
        out.set("data", list);
        if (cats != null && cats.size() == 1 && categories.containsKey(cats.get(0))) {
            out.set("categoryDTO", category(categories.get(cats.get(0))));
        }
        if (user != null && authors.containsKey(user)) out.set("user", author(user));
        return json(200, out);
    }

    private String pageUrl(Request r, int page) {
        Map<String, String> q = new LinkedHashMap<>(r.query);
        q.put("page", String.valueOf(page));
        return baseUrl() + "v2/recipes/search.json?" + q.entrySet().stream()
                .map(e -> enc(e.getKey()) + "=" + enc(e.getValue())).collect(Collectors.joining("&"));
    }

    private Reply details(String key, String value) throws IOException {
        for (JsonNode recipe : data.get("recipes")) {
            if (!recipe.get(key).asText().equals(value)) continue;
            ObjectNode out = JSON.createObjectNode();
            out.set("Recipe", recipe(recipe));
            out.set("Category", category(categories.get(recipe.get("category_id").asText())));
            out.set("User", author(recipe.get("user_id").asText()));
            out.set("Ingredient", steps(recipe.get("ingredients")));
            out.set("Direction", steps(recipe.get("directions")));
            ArrayNode finishing = out.putArray("FinishingSteps");
            for (JsonNode block : recipe.get("finishing")) {
                finishing.addObject().put("title", block.get("title").asText()).put("sortOrder", finishing.size())
                        .set("steps", steps(block.get("steps")));
            }
            return json(200, out);
        }
        return error(404, "no recipe with " + key + " " + value);
    }

    private ObjectNode recipe(JsonNode r) {
        double c = r.get("temp_c").asDouble();
        ObjectNode o = JSON.createObjectNode();
        o.put("id", r.get("id").asText()).put("slug", r.get("slug").asText()).put("name", r.get("name").asText());
        o.put("description_html", r.get("description_html").asText());
        images(o, "recipes/" + r.get("slug").asText());
        o.put("temp_c", c).put("temp_f", Math.round((c * 9 / 5 + 32) * 10) / 10.0);
        o.put("cooking_time", r.get("cooking_time").asInt()).put("servings", r.get("servings").asInt());
        o.put("rating", r.get("rating").asInt()).put("ratings_count", r.get("ratings_count").asInt());
        o.put("type", r.get("type").asText());
        o.set("User", author(r.get("user_id").asText()));
        return o;
    }

    private ObjectNode category(JsonNode c) {
        ObjectNode o = JSON.createObjectNode().put("id", c.get("id").asText()).put("title", c.get("title").asText());
        return images(o, "categories/" + c.get("id").asText());
    }

    private ObjectNode author(String id) {
        JsonNode a = authors.get(id);
        ObjectNode o = a.deepCopy();
        o.put("image", IMAGES + "users/" + a.get("username").asText() + ".jpg");
        o.put("image_small", IMAGES + "users/" + a.get("username").asText() + "-small.jpg");
        return o;
    }

    /** Sorted by sorting_weight, highest first, as the app shows them. */
    private ArrayNode collections() {
        List<JsonNode> sorted = new ArrayList<>();
        data.get("collections").forEach(sorted::add);
        sorted.sort((a, b) -> Integer.compare(b.get("sorting_weight").asInt(), a.get("sorting_weight").asInt()));
        ArrayNode list = JSON.createArrayNode();
        for (JsonNode c : sorted) {
            ObjectNode o = c.deepCopy();
            o.put("data_url", c.get("data_url").asText().replace("{base}", baseUrl()));
            list.add(images(o, "collections/" + c.get("id").asText()));
        }
        return list;
    }

    private static ArrayNode steps(JsonNode texts) {
        ArrayNode list = JSON.createArrayNode();
        int order = 1;
        for (JsonNode t : texts) list.addObject().put("text", t.asText()).put("sortOrder", order++);
        return list;
    }

    private static ObjectNode images(ObjectNode o, String name) {
        return o.put("image", IMAGES + name + ".jpg").put("image_medium", IMAGES + name + "-medium.jpg")
                .put("image_small", IMAGES + name + "-small.jpg");
    }

    private static boolean contains(JsonNode array, String value) {
        for (JsonNode v : array) if (v.asText().equals(value)) return true;
        return false;
    }

    private static int intParam(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String enc(String s) {
        try {
            return java.net.URLEncoder.encode(s, "UTF-8");
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
