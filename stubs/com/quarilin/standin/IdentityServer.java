// Stand-in for the identity server and its hosted login page (IdentityApi, ALIAuthUriGenerator),
// which can't be had here: keeps e-mail/password accounts and issues HS256 JWTs signed with a key
// only this server holds, carrying the claims IdentityServiceImpl and SessionService read.
package com.quarilin.standin;

import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Answers POST /authenticate by re-signing the claims of a still valid bearer token with fresh
 * times, and /ali with a bare HTML form whose posted e-mail and password sign in and redirect with
 * the token in the query. Accounts and the signing key exist only in this object's memory, and
 * each instance draws a new random key, so a restart loses every account and makes every token
 * issued before it fail verify.
 */
public class IdentityServer extends StandInServer {
    /** The only redirect the app's client registers (the manifest's ALIActivity_ filter). */
    public static final String REDIRECT_URI = "app://vendor.example/login";
    private static final long TOKEN_SECONDS = 24 * 3600;
    private final byte[] key = new byte[32];
    private final Map<String, String[]> accounts = new ConcurrentHashMap<>(); // email -> id, name, salt, hash

    public IdentityServer(int port) throws IOException {
        super(port);
        new SecureRandom().nextBytes(key);
    }

    @Override
    protected Reply serve(Request r) throws IOException {
        if (r.is("POST", 1) && r.path[0].equals("authenticate")) {
            ObjectNode claims = verify(r.bearer());
            if (claims == null) return error(401, "invalid or expired token");
            return json(200, JSON.createObjectNode().put("jwt", sign(claims)));
        }
        if (r.path.length != 1 || !r.path[0].equals("ali")) return null;
        Map<String, String> form = r.method.equals("POST") ? parseQuery(new String(r.body, StandardCharsets.UTF_8)) : r.query;
        String redirect = form.get("redirect_uri");
        if (!REDIRECT_URI.equals(redirect)) return error(400, "unregistered redirect_uri: " + redirect);
        if (r.method.equals("GET")) return page(200, form, null);
        if (!r.method.equals("POST")) return null;
        String token = signIn(form.get("email"), form.get("password"), form.get("name"));
        if (token == null) return page(401, form, "Wrong e-mail or password.");
        return new Reply(302, null, new byte[0]).header("Location", redirect + "?access_token=" + token);
    }

    /**
     * Signs in, making the account on first use; returns a token, or null for a missing e-mail or
     * password or a wrong password.
     */
    public String signIn(String email, String password, String name) {
        if (email == null || email.trim().isEmpty() || password == null || password.isEmpty()) return null;
        String mail = email.trim().toLowerCase(Locale.ROOT);
        String[] account = accounts.computeIfAbsent(mail, m -> {
            String salt = UUID.randomUUID().toString();
            String shown = name == null || name.trim().isEmpty() ? m.substring(0, Math.max(1, m.indexOf('@'))) : name.trim();
            return new String[]{UUID.randomUUID().toString(), shown, salt, hash(salt, password)};
        });
        if (!MessageDigest.isEqual(account[3].getBytes(StandardCharsets.UTF_8),
                hash(account[2], password).getBytes(StandardCharsets.UTF_8))) return null;
        ObjectNode claims = JSON.createObjectNode().put("iss", baseUrl()).put("sub", account[0]).put("id", account[0])
                .put("email", mail).put("name", account[1]).put("last_used_sign_in_provider", "password");
        return sign(claims);
    }

    /** A new token for the claims, with fresh iat and exp. */
    String sign(ObjectNode claims) {
        long now = System.currentTimeMillis() / 1000;
        ObjectNode payload = claims.deepCopy().put("iat", now).put("exp", now + TOKEN_SECONDS);
        String body = b64("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64(payload.toString().getBytes(StandardCharsets.UTF_8));
        return body + "." + b64(hmac(body));
    }

    /** The claims of a token this server signed and that has not expired, else null. */
    public ObjectNode verify(String token) {
        if (token == null) return null;
        String[] parts = token.split("\\.");
        if (parts.length != 3) return null;
        try {
            byte[] given = Base64.getUrlDecoder().decode(parts[2]);
            if (!MessageDigest.isEqual(given, hmac(parts[0] + "." + parts[1]))) return null;
            ObjectNode claims = (ObjectNode) JSON.readTree(Base64.getUrlDecoder().decode(parts[1]));
            return claims.path("exp").asLong() > System.currentTimeMillis() / 1000 ? claims : null;
        } catch (IOException | IllegalArgumentException | ClassCastException e) {
            return null;
        }
    }

    private byte[] hmac(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            return mac.doFinal(data.getBytes(StandardCharsets.US_ASCII));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hash(String salt, String password) {
        try {
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            return b64(sha.digest((salt + password).getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String b64(byte[] bytes) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private static Reply page(int status, Map<String, String> form, String problem) {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><title>Sign in</title></head><body>")
                .append("<h1>Sign in</h1>").append(problem == null ? "" : "<p class=\"error\">" + esc(problem) + "</p>")
                .append("<form method=\"post\" action=\"/ali/\">");
        for (String hidden : new String[]{"redirect_uri", "code", "client_id"}) {
            html.append("<input type=\"hidden\" name=\"").append(hidden).append("\" value=\"")
                    .append(esc(form.getOrDefault(hidden, ""))).append("\">");
        }
        html.append("<label>E-mail <input type=\"email\" name=\"email\" value=\"").append(esc(form.getOrDefault("email", "")))
                .append("\"></label><label>Password <input type=\"password\" name=\"password\"></label>")
                .append("<label>Name <input type=\"text\" name=\"name\"></label>")
                .append("<button type=\"submit\">Sign in</button></form></body></html>");
        return new Reply(status, "text/html; charset=utf-8", html.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
