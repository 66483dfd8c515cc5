// Stand-in for the Wi-Fi cooker cloud (AnovaDeviceApiService), which can't be had here: each cooker
// keeps its state and runs its jobs as a cloud cooker would, worked out from the elapsed time on
// each request (the water heats toward the target, the timer runs, the alarm sounds at its end).
// A cooker comes online the first time it is addressed, with the secret of that request; a test can
// take it off the cloud again (setOnline) and move the cloud's time on (passTime).
package com.quarilin.standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.LongSupplier;

public class CookerServer extends StandInServer {
    static final double HEAT_PER_S = 0.05, DRIFT_PER_S = 0.01; // °C per second
    static final int ICE_BATH_CHECK_S = 60;
    private final LongSupplier clock;
    private final Map<String, Cooker> cookers = new HashMap<>();
    private final Map<String, Set<String>> pushTokens = new HashMap<>();
    private final Set<String> offline = new LinkedHashSet<>();
    private long passed;

    public CookerServer(int port) throws IOException {
        this(port, System::currentTimeMillis);
    }

    /** clockMillis lets a test move time on. */
    public CookerServer(int port, LongSupplier clockMillis) throws IOException {
        super(port);
        this.clock = clockMillis;
    }

    /** Moves the cloud's time on, as if this much time had passed. */
    public synchronized void passTime(long millis) {
        passed += millis;
    }

    /** The cooker drops off (or comes back to) the cloud: requests for it get 404 while it is off. */
    public synchronized void setOnline(String cookerId, boolean online) {
        if (online) offline.remove(cookerId);
        else offline.add(cookerId);
    }

    private long now() {
        return clock.getAsLong() + passed;
    }

    /** Puts the cooker in water of waterC that drifts toward ambientC without heat (e.g. 1, 3 for ice). */
    public synchronized void setWater(String cookerId, double waterC, double ambientC) {
        Cooker c = cookers.get(cookerId);
        if (c == null) throw new IllegalArgumentException("cooker " + cookerId + " has not come online");
        c.advance(now());
        c.waterC = waterC;
        c.ambientC = ambientC;
    }

    /** The cooker's status as GET /cookers/{id} gives it now, or null before it has come online. */
    public synchronized JsonNode status(String cookerId) {
        Cooker c = cookers.get(cookerId);
        if (c == null) return null;
        c.advance(now());
        return c.status();
    }

    /** The push tokens registered for the cooker. */
    public synchronized Set<String> pushTokens(String cookerId) {
        return new LinkedHashSet<>(pushTokens.getOrDefault(cookerId, new LinkedHashSet<>()));
    }

    @Override
    protected synchronized Reply serve(Request r) throws IOException {
        if (r.is("POST", 3) && r.path[0].equals("dev") && r.path[2].equals("notification-register")) {
            String token = r.json().path("appDeviceId").asText(null);
            if (token == null) return error(400, "appDeviceId is required");
            pushTokens.computeIfAbsent(r.path[1], k -> new LinkedHashSet<>()).add(token);
            return json(200, JSON.createObjectNode());
        }
        if (r.path.length < 2 || r.path.length > 4 || !r.path[0].equals("cookers")) return null;
        String secret = r.param("secret");
        if (secret == null) return error(401, "secret is required");
        if (offline.contains(r.path[1])) return error(404, "cooker " + r.path[1] + " is offline");
        long now = now();
        Cooker c = cookers.computeIfAbsent(r.path[1], id -> new Cooker(id, secret, now));
        if (!c.secret.equals(secret)) return error(403, "wrong secret for cooker " + c.id);
        c.advance(now);
        JsonNode body = r.json();
        if (r.path.length == 2) {
            if (r.method.equals("POST")) {
                Reply bad = c.update(body);
                if (bad != null) return bad;
            } else if (!r.method.equals("GET")) return null;
            ObjectNode out = JSON.createObjectNode();
            out.set("status", c.status());
            out.putObject("meta").put("request_key", r.param("requestKey"));
            return json(200, out);
        }
        if (!r.path[2].equals("jobs")) return null;
        Job job;
        if (r.path.length == 3) {
            if (!r.method.equals("POST")) return null;
            Object made = c.start(body);
            if (made instanceof Reply) return (Reply) made;
            job = (Job) made;
        } else {
            job = c.jobs.get(r.path[3]);
            if (job == null) return error(404, "no job " + r.path[3] + " on cooker " + c.id);
            if (r.method.equals("POST")) {
                Reply bad = c.update(job, body);
                if (bad != null) return bad;
            } else if (!r.method.equals("GET")) return null;
        }
        ObjectNode out = JSON.createObjectNode();
        out.set("job", job.json(c.id));
        return json(200, out);
    }

    static double toC(double t, String unit) {
        return "f".equals(unit) ? (t - 32) * 5 / 9 : t;
    }

    static double fromC(double c, String unit) {
        return Math.round(("f".equals(unit) ? c * 9 / 5 + 32 : c) * 10) / 10.0;
    }

    static String unit(JsonNode value, String fallback) {
        String u = value.asText(fallback);
        return "c".equalsIgnoreCase(u) || "f".equalsIgnoreCase(u) ? u.toLowerCase(Locale.ROOT) : null;
    }

    static final class Job {
        final String id = UUID.randomUUID().toString(), type, unit;
        final JsonNode info;
        double targetC, thresholdC;
        int timerLength, remaining, seconds;
        String stage, completion;
        boolean running = true;

        Job(String type, String unit, JsonNode info) {
            this.type = type;
            this.unit = unit;
            this.info = info;
        }

        /** timer_length is the time left, which the app shows as the cooker's current time. */
        ObjectNode json(String cookerId) {
            ObjectNode o = JSON.createObjectNode().put("cooker_id", cookerId).put("job_id", id).put("job_type", type)
                    .put("job_stage", stage).put("is_running", running).put("temp_unit", unit);
            if (completion != null) o.put("completion_type", completion);
            if (type.equals("manual_cook")) o.put("target_temp", fromC(targetC, unit)).put("timer_length", remaining);
            else o.put("threshold_temp", fromC(thresholdC, unit));
            if (info != null && !info.isNull()) o.set("job_info", info);
            return o;
        }
    }

    final class Cooker {
        final String id, secret;
        final Map<String, Job> jobs = new LinkedHashMap<>();
        double waterC = 22, ambientC = 22, targetC = 60;
        String unit = "c", calibration = "0.0";
        boolean alarm, speaker = true;
        long time;
        Job job;

        Cooker(String id, String secret, long now) {
            this.id = id;
            this.secret = secret;
            this.time = now;
        }

        void advance(long now) {
            for (; now - time >= 1000; time += 1000) tick();
        }

        /** One second: the heater runs only for a cook; otherwise the water drifts to ambient. */
        private void tick() {
            boolean heating = job != null && job.type.equals("manual_cook");
            double goal = heating ? targetC : ambientC;
            double step = heating && waterC < goal ? HEAT_PER_S : DRIFT_PER_S;
            waterC = waterC < goal ? Math.min(goal, waterC + step) : Math.max(goal, waterC - step);
            if (job == null) return;
            job.seconds++;
            if (job.type.equals("manual_cook")) {
                if (job.stage.equals("preheating") && waterC >= targetC - 0.1) job.stage = "cooking";
                else if (job.stage.equals("cooking") && job.timerLength > 0 && --job.remaining <= 0) {
                    job.remaining = 0;
                    job.stage = "maintaining";
                    alarm = true;
                }
            } else if (job.type.equals("ice_bath_test") && job.seconds >= ICE_BATH_CHECK_S) {
                finish(waterC <= job.thresholdC ? "succeeded" : "failed");
            } else if (job.type.equals("temperature_monitor") && waterC > job.thresholdC) {
                alarm = true;
                finish("failed");
            }
        }

        void finish(String completion) {
            job.running = false;
            job.stage = "ended";
            job.completion = completion;
            job = null;
        }

        ObjectNode status() {
            ObjectNode s = JSON.createObjectNode().put("cooker_id", id).put("alarm_active", alarm)
                    .put("is_running", job != null).put("current_temp", fromC(waterC, unit))
                    .put("target_temp", fromC(targetC, unit)).put("temp_unit", unit).put("speaker_mode", speaker)
                    .put("calibration", calibration);
            if (job != null) {
                s.put("current_job_id", job.id);
                s.set("current_job", job.json(id));
            }
            return s;
        }

        /** Settings: unit, target (in the unit), alarm, speaker, calibration; is_running false stops. */
        Reply update(JsonNode b) {
            if (b.has("temp_unit")) {
                String u = unit(b.get("temp_unit"), null);
                if (u == null) return error(400, "temp_unit must be c or f");
                unit = u;
            }
            if (b.has("target_temp")) {
                double t = toC(b.get("target_temp").asDouble(), unit);
                if (t <= 0 || t >= 100) return error(400, "target_temp out of range");
                targetC = t;
                if (job != null && job.type.equals("manual_cook")) job.targetC = t;
            }
            if (b.has("alarm_active")) alarm = b.get("alarm_active").asBoolean();
            if (b.has("speaker_mode")) speaker = b.get("speaker_mode").asBoolean();
            if (b.has("calibration")) calibration = b.get("calibration").asText();
            if (b.has("is_running") && !b.get("is_running").asBoolean() && job != null) finish("cancelled");
            return null;
        }

        /** A new job replaces a running one; returns the job or an error Reply. */
        Object start(JsonNode b) {
            String type = b.path("job_type").asText("");
            String u = unit(b.path("temp_unit"), unit);
            if (u == null) return error(400, "temp_unit must be c or f");
            Job j = new Job(type, u, b.get("job_info"));
            if (type.equals("manual_cook")) {
                if (!b.has("target_temp")) return error(400, "target_temp is required");
                j.targetC = toC(b.get("target_temp").asDouble(), u);
                if (j.targetC <= 0 || j.targetC >= 100) return error(400, "target_temp out of range");
                j.timerLength = j.remaining = Math.max(0, b.path("timer_length").asInt(0));
                j.stage = "preheating";
            } else if (type.equals("ice_bath_test") || type.equals("temperature_monitor")) {
                if (!b.has("threshold_temp")) return error(400, "threshold_temp is required");
                j.thresholdC = toC(b.get("threshold_temp").asDouble(), u);
                j.stage = type.equals("ice_bath_test") ? "checking_temperature" : "monitoring";
            } else {
                return error(400, "unknown job_type: " + type);
            }
            if (job != null) finish("cancelled");
            if (type.equals("manual_cook")) targetC = j.targetC;
            alarm = false;
            jobs.put(j.id, j);
            return job = j;
        }

        /** Job changes: is_running false stops it, timer_length sets the time left, target_temp. */
        Reply update(Job j, JsonNode b) {
            if (!j.running) {
                return b.path("is_running").asBoolean(true) ? error(409, "job " + j.id + " has ended") : null;
            }
            if (b.has("target_temp") && j.type.equals("manual_cook")) {
                double t = toC(b.get("target_temp").asDouble(), unit(b.path("temp_unit"), j.unit));
                if (t <= 0 || t >= 100) return error(400, "target_temp out of range");
                j.targetC = targetC = t;
            }
            if (b.has("timer_length") && j.type.equals("manual_cook")) {
                j.timerLength = j.remaining = Math.max(0, b.get("timer_length").asInt());
                if (j.stage.equals("maintaining") && j.remaining > 0) {
                    j.stage = "cooking";
                    alarm = false;
                }
            }
            if (b.has("is_running") && !b.get("is_running").asBoolean()) {
                finish("cancelled");
                alarm = false;
            }
            return null;
        }
    }
}
