// Stand-in for AWS Cognito, which can't be had here: the user pool (AWSCognitoIdentityProviderService) and
// identity pool (AWSCognitoIdentityService) JSON 1.1 calls the AWS Android SDK 2.16 makes, on 127.0.0.1.
// Sign-in runs the SDK's SRP exchange (USER_SRP_AUTH, PASSWORD_VERIFIER); codes go to an in-memory outbox.
package com.quarilin.standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class CognitoServer extends StandInServer {
    private static final BigInteger N = new BigInteger("FFFFFFFFFFFFFFFFC90FDAA22168C234C4C6628B80DC1CD1"
            + "29024E088A67CC74020BBEA63B139B22514A08798E3404DDEF9519B3CD3A431B302B0A6DF25F14374FE1356D6D51C245"
            + "E485B576625E7EC6F44C42E9A637ED6B0BFF5CB6F406B7EDEE386BFB5A899FA5AE9F24117C4B1FE649286651ECE45B3D"
            + "C2007CB8A163BF0598DA48361C55D39A69163FA8FD24CF5F83655D23DCA3AD961C62F356208552BB9ED529077096966D"
            + "670C354E4ABC9804F1746C08CA18217C32905E462E36CE3BE39E772C180E86039B2783A2EC07A28FB5C55DF06F4C52C9"
            + "DE2BCBF6955817183995497CEA956AE515D2261898FA051015728E5A8AAAC42DAD33170D04507A33A85521ABDF1CBA64"
            + "ECFB850458DBEF0A8AEA71575D060C7DB3970F85A6E1E4C7ABF5AE8CDB0933D71E8C94E04A25619DCEE3D2261AD2EE6B"
            + "F12FFA06D98A0864D87602733EC86A64521F2B18177B200CBBE117577A615D6C770988C0BAD946E208E24FA074E5AB31"
            + "43DB5BFCE0FD108E4B82D120A93AD2CAFFFFFFFFFFFFFFFF", 16);
    private static final BigInteger G = BigInteger.valueOf(2);
    private static final SecureRandom RANDOM = new SecureRandom();

    static final class User {
        final String name;
        final String email;
        final Map<String, String> attributes = new ConcurrentHashMap<>();
        String password;
        boolean confirmed;
        volatile int signIns;

        User(String name, String email, String password) {
            this.name = name;
            this.email = email;
            this.password = password;
            attributes.put("email", email);
        }
    }

    private final Map<String, User> users = new ConcurrentHashMap<>();
    /** Codes sent by "email", by user name: the outbox a user reads. */
    private final Map<String, String> outbox = new ConcurrentHashMap<>();
    /** Open SRP exchanges by secret block: user name, A, b, B. */
    private final Map<String, Object[]> exchanges = new ConcurrentHashMap<>();
    private final Map<String, String> accessTokens = new ConcurrentHashMap<>();
    private final Map<String, String> identities = new ConcurrentHashMap<>();

    public CognitoServer(int port) throws IOException {
        super(port);
    }

    /** A confirmed user, as one who signed up and verified the email earlier. */
    public void addUser(String email, String password) {
        User user = new User(UUID.randomUUID().toString(), email, password);
        user.confirmed = true;
        users.put(user.name, user);
    }

    /** The last code the pool sent to the user with this user name or email, or null. */
    public String lastCode(String userNameOrEmail) {
        for (User user : users.values()) {
            if (user.name.equals(userNameOrEmail) || user.email.equalsIgnoreCase(userNameOrEmail)) return outbox.get(user.name);
        }
        return null;
    }

    /** How many sign-ins the user with this email has begun. */
    public int signIns(String email) {
        User user = find(email);
        return user == null ? 0 : user.signIns;
    }

    @Override
    protected Reply serve(Request request) throws Exception {
        String target = request.headers.getFirst("X-Amz-Target");
        if (!request.is("POST", 0) || target == null) return null;
        JsonNode in = request.json();
        ObjectNode out = JSON.createObjectNode();
        User user = find(in.path("Username").asText(null));
        switch (target) {
            case "AWSCognitoIdentityProviderService.SignUp": {
                String email = null;
                for (JsonNode a : in.path("UserAttributes")) if ("email".equals(a.path("Name").asText())) email = a.path("Value").asText();
                if (users.containsKey(in.path("Username").asText())) return fault("UsernameExistsException", "User already exists");
                if (in.path("Password").asText().length() < 8) return fault("InvalidPasswordException", "Password did not conform with policy");
                user = new User(in.path("Username").asText(), email, in.path("Password").asText());
                users.put(user.name, user);
                out.put("UserConfirmed", false).put("UserSub", UUID.randomUUID().toString());
                out.set("CodeDeliveryDetails", send(user));
                break;
            }
            case "AWSCognitoIdentityProviderService.ResendConfirmationCode":
            case "AWSCognitoIdentityProviderService.ForgotPassword":
                if (user == null) return fault("UserNotFoundException", "Username/client id combination not found.");
                out.set("CodeDeliveryDetails", send(user));
                break;
            case "AWSCognitoIdentityProviderService.ConfirmSignUp":
            case "AWSCognitoIdentityProviderService.ConfirmForgotPassword":
                if (user == null) return fault("UserNotFoundException", "Username/client id combination not found.");
                if (!in.path("ConfirmationCode").asText().equals(outbox.get(user.name))) {
                    return fault("CodeMismatchException", "Invalid verification code provided, please try again.");
                }
                outbox.remove(user.name);
                if (in.has("Password")) user.password = in.path("Password").asText();
                else user.confirmed = true;
                break;
            case "AWSCognitoIdentityProviderService.InitiateAuth": {
                user = find(in.path("AuthParameters").path("USERNAME").asText(null));
                if (!"USER_SRP_AUTH".equals(in.path("AuthFlow").asText())) return fault("InvalidParameterException", "Unsupported auth flow");
                if (user == null) return fault("UserNotFoundException", "User does not exist.");
                user.signIns++;
                BigInteger b = new BigInteger(1024, RANDOM);
                BigInteger bigB = k().multiply(verifier(user)).add(G.modPow(b, N)).mod(N);
                byte[] block = new byte[64];
                RANDOM.nextBytes(block);
                String secretBlock = Base64.getEncoder().encodeToString(block);
                exchanges.put(secretBlock, new Object[]{user.name, new BigInteger(in.path("AuthParameters").path("SRP_A").asText(), 16), b, bigB});
                out.put("ChallengeName", "PASSWORD_VERIFIER");
                out.putObject("ChallengeParameters").put("SALT", salt(user).toString(16)).put("SRP_B", bigB.toString(16))
                        .put("SECRET_BLOCK", secretBlock).put("USER_ID_FOR_SRP", user.name).put("USERNAME", user.name);
                break;
            }
            case "AWSCognitoIdentityProviderService.RespondToAuthChallenge": {
                JsonNode r = in.path("ChallengeResponses");
                Object[] x = exchanges.remove(r.path("PASSWORD_CLAIM_SECRET_BLOCK").asText());
                if (x == null) return fault("NotAuthorizedException", "Invalid session for the user.");
                user = users.get((String) x[0]);
                if (!r.path("PASSWORD_CLAIM_SIGNATURE").asText().equals(signature(user, (BigInteger) x[1], (BigInteger) x[2],
                        (BigInteger) x[3], r.path("PASSWORD_CLAIM_SECRET_BLOCK").asText(), r.path("TIMESTAMP").asText()))) {
                    return fault("NotAuthorizedException", "Incorrect username or password.");
                }
                if (!user.confirmed) return fault("UserNotConfirmedException", "User is not confirmed.");
                String access = token(user, "access");
                accessTokens.put(access, user.name);
                out.putObject("AuthenticationResult").put("AccessToken", access).put("IdToken", token(user, "id"))
                        .put("RefreshToken", UUID.randomUUID().toString()).put("ExpiresIn", 3600).put("TokenType", "Bearer");
                out.putObject("ChallengeParameters");
                break;
            }
            case "AWSCognitoIdentityProviderService.GetUser":
                user = users.get(accessTokens.getOrDefault(in.path("AccessToken").asText(), ""));
                if (user == null) return fault("NotAuthorizedException", "Invalid Access Token");
                out.put("Username", user.name);
                for (Map.Entry<String, String> a : user.attributes.entrySet()) {
                    out.withArray("UserAttributes").addObject().put("Name", a.getKey()).put("Value", a.getValue());
                }
                break;
            case "AWSCognitoIdentityProviderService.UpdateUserAttributes":
                user = users.get(accessTokens.getOrDefault(in.path("AccessToken").asText(), ""));
                if (user == null) return fault("NotAuthorizedException", "Invalid Access Token");
                for (JsonNode a : in.path("UserAttributes")) {
                    if ("email".equals(a.path("Name").asText())) return fault("InvalidParameterException", "email is kept");
                    user.attributes.put(a.path("Name").asText(), a.path("Value").asText());
                }
                out.putArray("CodeDeliveryDetailsList");
                break;
            case "AWSCognitoIdentityService.GetId": {
                String login = String.valueOf(in.path("Logins"));
                out.put("IdentityId", identities.computeIfAbsent(login, l -> "us-west-2:" + UUID.randomUUID()));
                break;
            }
            case "AWSCognitoIdentityService.GetCredentialsForIdentity":
                if (!identities.containsValue(in.path("IdentityId").asText())) return fault("ResourceNotFoundException", "Identity not found");
                out.put("IdentityId", in.path("IdentityId").asText());
                out.putObject("Credentials").put("AccessKeyId", "ASIA" + Long.toHexString(RANDOM.nextLong()).toUpperCase(Locale.US))
                        .put("SecretKey", UUID.randomUUID().toString()).put("SessionToken", UUID.randomUUID().toString())
                        .put("Expiration", System.currentTimeMillis() / 1000 + 3600);
                break;
            default:
                return fault("UnknownOperationException", target);
        }
        return new Reply(200, "application/x-amz-json-1.1", JSON.writeValueAsBytes(out));
    }

    private User find(String nameOrEmail) {
        if (nameOrEmail == null) return null;
        User user = users.get(nameOrEmail);
        if (user != null) return user;
        for (User u : users.values()) if (u.confirmed && nameOrEmail.equalsIgnoreCase(u.email)) return u;
        return null;
    }

    private ObjectNode send(User user) {
        outbox.put(user.name, String.format(Locale.US, "%06d", RANDOM.nextInt(1000000)));
        return JSON.createObjectNode().put("Destination", user.email).put("DeliveryMedium", "EMAIL").put("AttributeName", "email");
    }

    private static Reply fault(String type, String message) throws IOException {
        return new Reply(400, "application/x-amz-json-1.1",
                JSON.writeValueAsBytes(JSON.createObjectNode().put("__type", type).put("message", message)))
                .header("x-amzn-ErrorType", type);
    }

    private static String token(User user, String use) throws IOException {
        long now = System.currentTimeMillis() / 1000;
        ObjectNode claims = JSON.createObjectNode().put("sub", user.name).put("token_use", use).put("email", user.email)
                .put("cognito:username", user.name).put("iat", now).put("exp", now + 3600).put("jti", UUID.randomUUID().toString());
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        return b64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(JSON.writeValueAsBytes(claims)) + ".c2lnbmF0dXJl";
    }

    // SRP-6a as the SDK's AuthenticationHelper computes it: k = H(N | g), x = H(salt | H(pool | user ":" password)).
    private static byte[] sha256(byte[]... parts) throws Exception {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        for (byte[] p : parts) md.update(p);
        return md.digest();
    }

    private static BigInteger k() throws Exception {
        return new BigInteger(1, sha256(N.toByteArray(), G.toByteArray()));
    }

    private static BigInteger salt(User user) throws Exception {
        return new BigInteger(1, sha256(("salt:" + user.name).getBytes(StandardCharsets.UTF_8))).shiftRight(128);
    }

    /** The pool name is the part of the pool id after "_"; one pool, "EXAMPLE". */
    private static BigInteger verifier(User user) throws Exception {
        byte[] inner = sha256(("EXAMPLE" + user.name + ":" + user.password).getBytes(StandardCharsets.UTF_8));
        return G.modPow(new BigInteger(1, sha256(salt(user).toByteArray(), inner)), N);
    }

    private static String signature(User user, BigInteger a, BigInteger b, BigInteger bigB, String secretBlock,
                                    String timestamp) throws Exception {
        BigInteger u = new BigInteger(1, sha256(a.toByteArray(), bigB.toByteArray()));
        BigInteger s = a.multiply(verifier(user).modPow(u, N)).modPow(b, N);
        byte[] prk = hmac(u.toByteArray(), s.toByteArray());
        byte[] info = "Caldera Derived Key\u0001".getBytes(StandardCharsets.UTF_8);
        byte[] key = java.util.Arrays.copyOf(hmac(prk, info), 16);
        byte[] sig = hmac(key, "EXAMPLE".getBytes(StandardCharsets.UTF_8), user.name.getBytes(StandardCharsets.UTF_8),
                Base64.getDecoder().decode(secretBlock), timestamp.getBytes(StandardCharsets.UTF_8));
        return Base64.getEncoder().encodeToString(sig);
    }

    private static byte[] hmac(byte[] key, byte[]... parts) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key, "HmacSHA256"));
        for (byte[] p : parts) mac.update(p);
        return mac.doFinal();
    }
}
