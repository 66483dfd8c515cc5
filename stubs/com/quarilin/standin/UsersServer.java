// Stand-in for the user/cooker registry (UserAwsApi), which can't be had here: keeps the user
// records and the cookers linked to each user, for callers holding a token of IdentityServer.
// Success is 200 and a refused but well-formed request 422, the two codes UserAwsIntentService takes.
package com.quarilin.standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class UsersServer extends StandInServer {
    private final IdentityServer identity;
    private final Map<String, ObjectNode> users = new LinkedHashMap<>();
    private final Map<String, Map<String, String>> cookers = new LinkedHashMap<>(); // user -> cooker -> secret

    public UsersServer(int port, IdentityServer identity) throws IOException {
        super(port);
        this.identity = identity;
    }

    /** The ids of the cookers linked to the user. */
    public synchronized List<String> cookersOf(String userId) {
        return new ArrayList<>(cookers.getOrDefault(userId, new LinkedHashMap<>()).keySet());
    }

    public synchronized boolean isRegistered(String userId) {
        return users.containsKey(userId);
    }

    @Override
    protected synchronized Reply serve(Request r) throws IOException {
        if (r.is("POST", 1) && r.path[0].equals("ujet")) {
            // A support-chat token: the posted fields, signed.
            ObjectNode claims = JSON.createObjectNode();
            r.json().fields().forEachRemaining(e -> claims.set(e.getKey(), e.getValue()));
            return json(200, identity.sign(claims));
        }
        if (r.path.length == 0 || !r.path[0].equals("users")) return null;
        ObjectNode claims = identity.verify(r.bearer());
        if (claims == null) return error(401, "invalid or expired token");
        String me = claims.path("id").asText();
        JsonNode body = r.json();
        if (r.is("POST", 1)) {
            String id = body.path("userID").asText(null);
            if (id == null) return error(422, "userID is required");
            if (!id.equals(me)) return error(403, "token belongs to another user");
            ObjectNode user = JSON.createObjectNode().put("userID", id)
                    .put("email", body.path("email").asText(claims.path("email").asText()))
                    .put("name", body.path("name").asText(claims.path("name").asText()));
            users.put(id, user);
            return json(200, user);
        }
        if (r.path.length != 3 || !r.path[2].equals("cookers")) return null;
        String userId = r.path[1];
        if (!userId.equals(me)) return error(403, "token belongs to another user");
        Map<String, String> linked = cookers.computeIfAbsent(userId, k -> new LinkedHashMap<>());
        if (r.method.equals("POST")) {
            String cooker = body.path("cookerID").asText(null), secret = body.path("secret").asText(null);
            if (cooker == null || secret == null) return error(422, "cookerID and secret are required");
            if (!body.path("userID").asText(userId).equals(userId)) return error(422, "userID does not match the path");
            for (Map.Entry<String, Map<String, String>> other : cookers.entrySet()) {
                if (!other.getKey().equals(userId) && other.getValue().containsKey(cooker)) {
                    return error(422, "cooker " + cooker + " is linked to another user");
                }
            }
            linked.put(cooker, secret);
            return json(200, listing(userId));
        }
        if (r.method.equals("DELETE")) {
            if (linked.isEmpty()) return error(422, "no cookers linked");
            linked.clear();
            return json(200, listing(userId));
        }
        return null;
    }

    private ObjectNode listing(String userId) {
        ObjectNode out = users.containsKey(userId) ? users.get(userId).deepCopy() : JSON.createObjectNode().put("userID", userId);
        com.fasterxml.jackson.databind.node.ArrayNode list = out.putArray("cookers");
        cookersOf(userId).forEach(id -> list.addObject().put("cookerID", id));
        return out;
    }
}
