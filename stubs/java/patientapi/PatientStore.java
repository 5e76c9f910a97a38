// Stand-in for the patient API server (/patient/v1/...): the state and rules behind it.
// Accounts, one-time codes, session tokens, treatment progress, check-ins with their photos,
// notifications, timeline, plan, support and addresses, seeded from a JSON data file
// (stubs/data/patient-api.json). Not the real service: a small replacement that does the same
// work on its own data so the app can be run and tested without it.
package patientapi;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

/** All state of the stand-in server. Every public method is synchronized on the store. */
public final class PatientStore {

    static final long MINUTE = 60_000L;
    static final long HOUR = 60 * MINUTE;
    static final long DAY = 24 * HOUR;

    /** The six check-in photos, in the app's order; each is the prefix of its JSON fields. */
    public static final String[] PHOTO_KINDS =
            {"front", "upper", "lower", "frontWithAligner", "rightWithAligner", "leftWithAligner"};

    static final String OPEN_CREATED = "CREATED";
    static final String OPEN_REJECTED = "REJECTED";

    /** A request the server refuses: the status and the messages for the error body. */
    public static final class ApiError extends RuntimeException {
        final int status;
        final List<String> messages;

        ApiError(int status, String... messages) {
            super(status + " " + String.join("; ", messages));
            this.status = status;
            this.messages = List.of(messages);
        }
    }

    /** A message the server "sent" (printed to its output): a code by SMS / e-mail. */
    public static final class Sent {
        public final String email;
        public final String kind;   // OTP, RESET_CODE, TEMPORARY_PASSWORD
        public final String code;
        public final String text;
        public final long time;

        Sent(String email, String kind, String code, String text, long time) {
            this.email = email;
            this.kind = kind;
            this.code = code;
            this.text = text;
            this.time = time;
        }
    }

    static final class Challenge {
        String session;
        String email;
        String kind;          // OTP or NEW_PASSWORD
        String code;          // OTP only
        long expires;
        int attemptsLeft;
    }

    static final class ResetCode {
        String code;
        long expires;
    }

    static final class Photo {
        String path;          // server path of the stored file, e.g. /patient/v1/files/k/3/front.jpg
        String fileType;
        boolean rejected;
        String comment;
    }

    static final class CheckIn {
        long id;
        long trackingNumber;
        String status;
        long createdDateTime;
        long windowStart;     // when the patient's window to send photos opened (grace counts from it)
        Long processingDateTime;
        Long reviewedDateTime;
        Long completedDateTime;
        String stepNumber;
        Boolean onTrack;
        String doctorReview;
        String doctorComment;
        boolean submitted;
        final Map<String, Photo> photos = new LinkedHashMap<>();

        boolean isOpen() {
            return OPEN_CREATED.equals(status) || OPEN_REJECTED.equals(status);
        }
    }

    static final class Notification {
        long id;
        String text;
        String type;
        String action;
        boolean read;
        long createdDateTime;
    }

    static final class Patient {
        String email;
        String password;
        String phone;
        boolean nonUSCanada;
        boolean resetPasswordRequired;
        boolean hasSignedIn;
        String fileKey;
        String shareParam;
        int patientId;
        JsonObject details;
        JsonObject doctor;
        JsonArray addresses;
        JsonObject plan;
        JsonObject support;
        JsonObject timeline;
        JsonObject devices = new JsonObject();
        int bonusCoins;
        // treatment
        boolean enrolledForTracking;
        boolean startDateRequested;
        boolean startDateUpdatedByPatient;
        boolean planReady;
        boolean planUpdatedByPatient;
        long shippedDate;
        long treatmentStartDate;
        int maxStageNumber;
        int daysPerStage;
        int checkInIntervalDays;
        int graceDays;
        String[] rescueAlignerStages;
        JsonObject rescueAlignerInstructions;
        Integer todayUsage;
        Long lastWearDateTime;
        String iotDeviceId;
        final List<CheckIn> checkIns = new ArrayList<>();       // oldest first
        final List<Notification> notifications = new ArrayList<>();
    }

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final PrintStream out;
    private final Map<String, Patient> patients = new LinkedHashMap<>();    // by lower-case e-mail
    private final Map<String, Patient> byShareParam = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();             // token -> e-mail
    private final Map<String, Challenge> challenges = new HashMap<>();      // session -> challenge
    private final Map<String, ResetCode> resetCodes = new HashMap<>();      // e-mail -> code
    private final Map<String, byte[]> files = new HashMap<>();              // path -> bytes
    private final List<Sent> sent = new ArrayList<>();
    private final JsonObject support;
    private final JsonObject statusMessages;
    private final int coinsPerCheckIn;
    private final int otpMinutes;
    private final int otpAttempts;
    private long nextNotificationId = 1;
    private long nextCheckInId = 1;
    private long clockOffset = 0;

    PatientStore(Path dataFile, PrintStream out) throws IOException {
        this.out = out;
        String text = new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8);
        JsonObject seed = JsonParser.parseString(text).getAsJsonObject();
        support = obj(seed, "support");
        statusMessages = obj(seed, "statusMessages");
        JsonObject rules = obj(seed, "rules");
        coinsPerCheckIn = intOr(rules, "coinsPerCheckIn", 100);
        otpMinutes = intOr(rules, "codeValidMinutes", 15);
        otpAttempts = intOr(rules, "codeAttempts", 5);
        long now = now();
        for (JsonElement e : seed.getAsJsonArray("patients")) {
            Patient p = loadPatient(e.getAsJsonObject(), now);
            patients.put(p.email.toLowerCase(Locale.ROOT), p);
            byShareParam.put(p.shareParam, p);
        }
    }

    // ---------------------------------------------------------------- seed

    private Patient loadPatient(JsonObject s, long now) {
        Patient p = new Patient();
        p.email = s.get("email").getAsString();
        p.password = s.get("password").getAsString();
        p.phone = strOr(s, "phone", null);
        p.nonUSCanada = boolOr(s, "isNonUSCanada", false);
        p.resetPasswordRequired = boolOr(s, "resetPasswordRequired", false);
        p.hasSignedIn = boolOr(s, "hasSignedIn", false);
        p.details = obj(s, "details");
        p.patientId = intOr(p.details, "patientId", 1000 + patients.size());
        p.fileKey = randomHex(8);
        p.shareParam = Base64.getUrlEncoder().withoutPadding()
                .encodeToString(("plan:" + p.patientId + ":" + randomHex(4)).getBytes(StandardCharsets.UTF_8));
        p.doctor = obj(s, "doctor");
        p.addresses = s.has("addresses") ? s.getAsJsonArray("addresses") : new JsonArray();
        p.plan = obj(s, "plan");
        p.support = obj(s, "support");
        p.timeline = obj(s, "timeline");
        p.bonusCoins = intOr(obj(s, "game"), "bonusCoins", 0);

        JsonObject t = obj(s, "treatment");
        p.enrolledForTracking = boolOr(t, "enrolledForTracking", true);
        p.startDateRequested = boolOr(t, "treatmentStartDateRequested", false);
        p.startDateUpdatedByPatient = boolOr(t, "isTreatmentStartDateUpdatedByPatient", false);
        p.planReady = boolOr(t, "treatmentPlanReady", false);
        p.planUpdatedByPatient = boolOr(t, "isTreatmentPlanUpdatedByPatient", false);
        p.shippedDate = dayStart(now - DAY * intOr(t, "shippedDaysAgo", 0));
        p.treatmentStartDate = dayStart(now - DAY * intOr(t, "startDaysAgo", 0)) + 12 * HOUR;
        p.maxStageNumber = intOr(t, "maxStageNumber", 20);
        p.daysPerStage = intOr(t, "daysPerStage", 7);
        p.checkInIntervalDays = intOr(t, "checkInIntervalDays", 14);
        p.graceDays = intOr(t, "graceDays", 7);
        p.rescueAlignerStages = t.has("rescueAlignerStages") && !t.get("rescueAlignerStages").isJsonNull()
                ? gson.fromJson(t.get("rescueAlignerStages"), String[].class) : new String[0];
        p.rescueAlignerInstructions = t.has("rescueAlignerInstructions") && t.get("rescueAlignerInstructions").isJsonObject()
                ? t.getAsJsonObject("rescueAlignerInstructions") : null;
        p.todayUsage = t.has("todayUsage") && !t.get("todayUsage").isJsonNull() ? t.get("todayUsage").getAsInt() : null;
        p.lastWearDateTime = t.has("lastWearHoursAgo") ? now - HOUR * t.get("lastWearHoursAgo").getAsLong() : null;
        p.iotDeviceId = strOr(t, "iotDeviceId", null);

        if (s.has("checkIns")) {
            for (JsonElement ce : s.getAsJsonArray("checkIns")) {
                JsonObject c = ce.getAsJsonObject();
                CheckIn ci = new CheckIn();
                ci.id = nextCheckInId++;
                ci.trackingNumber = c.get("trackingNumber").getAsLong();
                ci.status = c.get("status").getAsString();
                ci.createdDateTime = now - DAY * intOr(c, "createdDaysAgo", 0)
                        - (long) (HOUR * (c.has("createdHoursAgo") ? c.get("createdHoursAgo").getAsDouble() : 0)) - MINUTE;
                ci.windowStart = ci.createdDateTime;
                ci.processingDateTime = c.has("processingDaysAgo") ? now - DAY * c.get("processingDaysAgo").getAsLong() : null;
                ci.reviewedDateTime = c.has("reviewedDaysAgo") ? now - DAY * c.get("reviewedDaysAgo").getAsLong() : null;
                ci.completedDateTime = ci.reviewedDateTime;
                ci.stepNumber = strOr(c, "stepNumber", null);
                ci.onTrack = c.has("onTrack") && !c.get("onTrack").isJsonNull() ? c.get("onTrack").getAsBoolean() : null;
                ci.doctorReview = strOr(c, "doctorReview", null);
                ci.doctorComment = strOr(c, "doctorComment", null);
                ci.submitted = ci.processingDateTime != null;
                List<String> withPhotos = new ArrayList<>();
                if (c.has("photos")) {
                    for (JsonElement k : c.getAsJsonArray("photos")) withPhotos.add(k.getAsString());
                }
                JsonObject rejected = obj(c, "rejected");
                for (String kind : withPhotos) {
                    Photo photo = new Photo();
                    photo.fileType = "jpg";
                    photo.path = storeFile(p, ci.trackingNumber, kind, null);   // drawn when first fetched
                    if (rejected.has(kind)) {
                        photo.rejected = true;
                        photo.comment = rejected.get(kind).getAsString();
                    }
                    ci.photos.put(kind, photo);
                }
                p.checkIns.add(ci);
            }
        }
        p.checkIns.sort(Comparator.comparingLong(c -> c.trackingNumber));

        if (s.has("notifications")) {
            for (JsonElement ne : s.getAsJsonArray("notifications")) {
                JsonObject n = ne.getAsJsonObject();
                Notification notification = new Notification();
                notification.id = nextNotificationId++;
                notification.text = n.get("text").getAsString();
                notification.type = strOr(n, "type", "GENERAL");
                notification.action = strOr(n, "action", null);
                notification.read = boolOr(n, "read", false);
                notification.createdDateTime = now - (long) (HOUR * (n.has("hoursAgo") ? n.get("hoursAgo").getAsDouble() : 0));
                p.notifications.add(notification);
            }
        }
        return p;
    }

    // ---------------------------------------------------------------- clock and helpers

    /** Current time of the server; tests may move it with {@link #advanceClock(long)}. */
    public synchronized long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    /** Moves the server's clock forward (or back) by the given milliseconds. */
    public synchronized void advanceClock(long millis) {
        clockOffset += millis;
    }

    static long dayStart(long millis) {
        return millis - Math.floorMod(millis, DAY);
    }

    private String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    private String digits(int n) {
        // No leading zero: the app sends the code as an int, so "0123" would arrive as 123.
        StringBuilder sb = new StringBuilder().append(1 + random.nextInt(9));
        for (int i = 1; i < n; i++) sb.append(random.nextInt(10));
        return sb.toString();
    }

    private String letters(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append((char) ((i % 2 == 0 ? 'A' : 'a') + random.nextInt(26)));
        return sb.toString();
    }

    static JsonObject obj(JsonObject o, String name) {
        return o != null && o.has(name) && o.get(name).isJsonObject() ? o.getAsJsonObject(name) : new JsonObject();
    }

    static int intOr(JsonObject o, String name, int dflt) {
        return o != null && o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsInt() : dflt;
    }

    static boolean boolOr(JsonObject o, String name, boolean dflt) {
        return o != null && o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsBoolean() : dflt;
    }

    static String strOr(JsonObject o, String name, String dflt) {
        return o != null && o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : dflt;
    }

    /** The first of the names present in the body, as text (numbers too), or null. */
    static String field(JsonObject body, String... names) {
        for (String n : names) {
            if (body.has(n) && !body.get(n).isJsonNull()) {
                JsonElement e = body.get(n);
                return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
        }
        return null;
    }

    private static String required(JsonObject body, String what, String... names) {
        String v = field(body, names);
        if (v == null || v.trim().isEmpty()) throw new ApiError(400, what + " is required.");
        return v.trim();
    }

    private Patient patient(String email) {
        Patient p = email == null ? null : patients.get(email.trim().toLowerCase(Locale.ROOT));
        if (p == null) throw new ApiError(404, "We couldn't find an account with that email address.");
        return p;
    }

    private String fmtDay(long millis) {
        return new SimpleDateFormat("MMMM d", Locale.US).format(new Date(millis));
    }

    private void send(Patient p, String kind, String code, String text) {
        sent.add(new Sent(p.email, kind, code, text, now()));
        String to = p.email + (p.phone != null && !p.nonUSCanada ? " and by SMS to the phone on file" : "");
        out.println("[patient-api] sent to " + to + ": " + text);
        out.flush();
    }

    private static void checkPassword(String password, String confirm) {
        if (password.length() < 8) throw new ApiError(400, "Password must contain at least 8 characters.");
        if (confirm != null && !password.equals(confirm)) {
            throw new ApiError(400, "Your password and confirmation password do not match.");
        }
    }

    private String issueToken(Patient p) {
        String token = randomHex(24);
        tokens.put(token, p.email.toLowerCase(Locale.ROOT));
        p.hasSignedIn = true;
        return token;
    }

    // ---------------------------------------------------------------- accounts

    /** The patient a token belongs to; 403 when it is missing, unknown or revoked. */
    synchronized Patient authenticate(String token) {
        String email = token == null ? null : tokens.get(token);
        if (email == null) throw new ApiError(403, "Your session has expired. Please sign in again.");
        return patients.get(email);
    }

    /** POST /tokens/login/request-otp */
    synchronized JsonObject requestOtp(JsonObject body) {
        Patient p = patient(required(body, "Email", "username"));
        Challenge c = new Challenge();
        c.session = randomHex(16);
        c.email = p.email;
        c.kind = "OTP";
        c.code = digits(4);
        c.expires = now() + otpMinutes * MINUTE;
        c.attemptsLeft = otpAttempts;
        challenges.put(c.session, c);
        String token = field(body, "deviceToken");
        if (token != null) p.devices.addProperty("deviceToken", token);
        send(p, "OTP", c.code, "Your OnTrack verification code is " + c.code
                + ". It expires in " + otpMinutes + " minutes.");
        JsonObject r = new JsonObject();
        r.addProperty("challengeSession", c.session);
        r.addProperty("phoneLastFourDigits", p.nonUSCanada || p.phone == null ? null : lastFour(p.phone));
        r.addProperty("resetPasswordRequired", p.resetPasswordRequired);
        r.addProperty("isNonUSCanada", p.nonUSCanada);
        r.addProperty("attempts", 0);
        r.addProperty("attemptsLeft", c.attemptsLeft);
        r.addProperty("maxAttempts", otpAttempts);
        r.addProperty("response", (String) null);
        return r;
    }

    private static String lastFour(String phone) {
        String d = phone.replaceAll("[^0-9]", "");
        return d.length() <= 4 ? d : d.substring(d.length() - 4);
    }

    /** POST /tokens/login/otp: a token for the right code, none for a wrong one. */
    synchronized JsonObject submitOtp(JsonObject body) {
        String code = required(body, "Code", "otp");
        String session = field(body, "challengeSession");
        String email = field(body, "username");
        Challenge c = session == null ? null : challenges.get(session);
        JsonObject r = new JsonObject();
        r.addProperty("resetPasswordRequired", false);
        r.addProperty("response", (String) null);
        r.addProperty("challengeSession", session);
        boolean valid = c != null && "OTP".equals(c.kind) && c.attemptsLeft > 0 && now() <= c.expires
                && (email == null || c.email.equalsIgnoreCase(email.trim()));
        if (!valid) {
            r.addProperty("attemptsLeft", 0);
            r.addProperty("maxAttempts", otpAttempts);
            return r;
        }
        boolean match;
        try {
            match = Long.parseLong(code.trim()) == Long.parseLong(c.code);
        } catch (NumberFormatException e) {
            match = false;
        }
        if (!match) {
            c.attemptsLeft--;
            r.addProperty("attempts", otpAttempts - c.attemptsLeft);
            r.addProperty("attemptsLeft", c.attemptsLeft);
            r.addProperty("maxAttempts", otpAttempts);
            return r;
        }
        challenges.remove(session);
        Patient p = patient(c.email);
        if (p.resetPasswordRequired) {
            r.addProperty("resetPasswordRequired", true);
            r.addProperty("challengeSession", newPasswordChallenge(p).session);
        } else {
            r.addProperty("response", issueToken(p));
            r.add("challengeSession", JsonNull.INSTANCE);
        }
        return r;
    }

    private Challenge newPasswordChallenge(Patient p) {
        Challenge n = new Challenge();
        n.session = randomHex(16);
        n.email = p.email;
        n.kind = "NEW_PASSWORD";
        n.expires = now() + otpMinutes * MINUTE;
        challenges.put(n.session, n);
        return n;
    }

    /** POST /tokens/login with e-mail and password. */
    synchronized JsonObject loginWithPassword(JsonObject body) {
        String email = required(body, "Email", "username");
        String password = field(body, "password");
        Patient p = patients.get(email.toLowerCase(Locale.ROOT));
        if (p == null || password == null || !p.password.equals(password)) {
            throw new ApiError(401, "Incorrect username or password.");
        }
        String token = field(body, "deviceToken");
        if (token != null) p.devices.addProperty("deviceToken", token);
        JsonObject r = new JsonObject();
        r.addProperty("emailInputNeeded", false);
        r.addProperty("assessmentExists", true);
        if (p.resetPasswordRequired) {
            r.addProperty("resetPasswordNeeded", true);
            r.addProperty("response", (String) null);
            r.addProperty("challengeSession", newPasswordChallenge(p).session);
        } else {
            r.addProperty("resetPasswordNeeded", false);
            r.addProperty("response", issueToken(p));
            r.add("challengeSession", JsonNull.INSTANCE);
        }
        return r;
    }

    /** POST /tokens/challenge/setNewPassword: the temporary password replaced, then signed in. */
    synchronized JsonObject setNewPassword(JsonObject body) {
        String session = required(body, "Session", "challengeSession");
        String username = field(body, "username");
        String password = required(body, "New password", "newPassword");
        String confirm = field(body, "confirmPassword");
        Challenge c = challenges.get(session);
        if (c == null || !"NEW_PASSWORD".equals(c.kind) || now() > c.expires
                || (username != null && !c.email.equalsIgnoreCase(username.trim()))) {
            throw new ApiError(400, "Your session has expired. Please sign in again.");
        }
        checkPassword(password, confirm);
        Patient p = patient(c.email);
        challenges.remove(session);
        p.password = password;
        p.resetPasswordRequired = false;
        JsonObject r = new JsonObject();
        r.addProperty("response", issueToken(p));
        r.addProperty("resetPasswordNeeded", false);
        r.addProperty("emailInputNeeded", false);
        r.addProperty("assessmentExists", true);
        r.add("challengeSession", JsonNull.INSTANCE);
        return r;
    }

    /**
     * POST /tokens/forgotPassword: a patient who has signed in before gets a verification code;
     * one who never has gets a new temporary password (and must set a new one at sign-in).
     */
    synchronized JsonObject forgotPassword(JsonObject body) {
        Patient p = patient(required(body, "Email", "username"));
        JsonObject r = new JsonObject();
        if (p.hasSignedIn) {
            ResetCode rc = new ResetCode();
            rc.code = digits(6);
            rc.expires = now() + HOUR;
            resetCodes.put(p.email.toLowerCase(Locale.ROOT), rc);
            send(p, "RESET_CODE", rc.code, "Your OnTrack password reset code is " + rc.code + ".");
            r.addProperty("isSignedInUser", true);
        } else {
            String temporary = "Tmp-" + letters(6) + "!" + digits(2);
            p.password = temporary;
            p.resetPasswordRequired = true;
            send(p, "TEMPORARY_PASSWORD", temporary, "Your OnTrack temporary password is " + temporary + ".");
            r.addProperty("isSignedInUser", false);
        }
        return r;
    }

    /** POST /tokens/confirmForgotPassword: code checked, password replaced. */
    synchronized JsonObject confirmForgotPassword(JsonObject body) {
        Patient p = patient(required(body, "Email", "username"));
        String password = required(body, "Password", "newPassword");
        String confirm = field(body, "confirmPassword");
        String code = required(body, "Verification code", "verificationCode");
        ResetCode rc = resetCodes.get(p.email.toLowerCase(Locale.ROOT));
        if (rc == null || now() > rc.expires || !rc.code.equals(code)) {
            throw new ApiError(400, "Invalid verification code provided, please try again.");
        }
        checkPassword(password, confirm);
        resetCodes.remove(p.email.toLowerCase(Locale.ROOT));
        p.password = password;
        p.resetPasswordRequired = false;
        JsonObject r = new JsonObject();
        r.addProperty("message", "Your password has been reset.");
        return r;
    }

    /** PUT /tokens/changePassword (signed in): the old password checked. */
    synchronized JsonObject changePassword(Patient p, JsonObject body) {
        String old = required(body, "Old password", "oldPassword");
        String password = required(body, "New password", "newPassword");
        String confirm = field(body, "confirmPassword");
        if (!p.password.equals(old)) throw new ApiError(400, "Your old password is incorrect.");
        checkPassword(password, confirm);
        p.password = password;
        addNotification(p, "Your password was changed.", "ACCOUNT", "SHOW_MESSAGE");
        JsonObject r = new JsonObject();
        r.addProperty("message", "Your password has been changed.");
        return r;
    }

    /** POST /tokens/set-user-device (signed in): the device's data kept with the account. */
    synchronized JsonObject setUserDevice(Patient p, JsonObject body) {
        for (Map.Entry<String, JsonElement> e : body.entrySet()) p.devices.add(e.getKey(), e.getValue());
        p.devices.addProperty("registeredDateTime", now());
        return p.devices.deepCopy();
    }

    /** DELETE /tokens: the token stops working. */
    synchronized JsonObject revoke(String token) {
        tokens.remove(token);
        JsonObject r = new JsonObject();
        r.addProperty("message", "Signed out.");
        return r;
    }

    // ---------------------------------------------------------------- treatment

    private boolean startDatePending(Patient p) {
        return p.startDateRequested && !p.startDateUpdatedByPatient;
    }

    private CheckIn current(Patient p) {
        return p.checkIns.isEmpty() ? null : p.checkIns.get(p.checkIns.size() - 1);
    }

    private long nextDue(Patient p) {
        CheckIn c = current(p);
        if (c == null) return p.treatmentStartDate + p.checkInIntervalDays * DAY;
        if (c.isOpen()) return c.createdDateTime;
        return c.createdDateTime + p.checkInIntervalDays * DAY;
    }

    /** Moves the schedule on to now: open check-ins expire, due ones open. */
    private void advance(Patient p) {
        if (!p.enrolledForTracking || startDatePending(p)) return;
        long now = now();
        for (int guard = 0; guard < 500; guard++) {
            CheckIn c = current(p);
            if (c != null && c.isOpen()) {
                if (now > c.windowStart + p.graceDays * DAY) {
                    c.status = "EXPIRED";
                    continue;
                }
                return;
            }
            long due = nextDue(p);
            if (due > now) return;
            CheckIn n = new CheckIn();
            n.id = nextCheckInId++;
            n.trackingNumber = c == null ? 1 : c.trackingNumber + 1;
            n.createdDateTime = due;
            n.windowStart = due;
            n.status = now > due + p.graceDays * DAY ? "EXPIRED" : OPEN_CREATED;
            p.checkIns.add(n);
            if (OPEN_CREATED.equals(n.status)) {
                addNotification(p, "It's time for your check-in! Take your six progress photos.",
                        "CHECK_IN", "UPLOAD_PROGRESS_IMAGE");
            }
        }
    }

    private boolean canEditStartDate(Patient p) {
        if (!p.enrolledForTracking) return false;
        for (CheckIn c : p.checkIns) if (c.submitted) return false;
        return true;
    }

    private int expectedStage(Patient p, long at) {
        long days = Math.max(0, (at - p.treatmentStartDate) / DAY);
        return (int) Math.min(p.maxStageNumber, days / Math.max(1, p.daysPerStage) + 1);
    }

    private String message(Patient p, String key, CheckIn c) {
        String m = strOr(statusMessages, key, null);
        if (m == null) return null;
        long due = nextDue(p);
        String next = c != null && c.stepNumber != null && c.stepNumber.matches("[0-9]+")
                ? String.valueOf(Math.min(p.maxStageNumber, Integer.parseInt(c.stepNumber) + 1)) : "";
        return m.replace("{nextCheckinDate}", fmtDay(due))
                .replace("{dueDate}", c == null ? fmtDay(due) : fmtDay(c.windowStart + p.graceDays * DAY))
                .replace("{stepNumber}", c == null || c.stepNumber == null ? "" : c.stepNumber)
                .replace("{nextStage}", next)
                .replace("{firstName}", strOr(p.details, "patientFirstName", ""));
    }

    /** GET /treatment/progressTracking */
    synchronized JsonObject progressTracking(Patient p, String base) {
        advance(p);
        CheckIn c = current(p);
        JsonObject r = new JsonObject();
        boolean hasInfo = c != null;
        r.addProperty("hasProgressInfo", hasInfo);
        r.addProperty("status", hasInfo ? c.status : null);
        r.addProperty("enrolledForTracking", p.enrolledForTracking);
        r.addProperty("treatmentStartDate", p.treatmentStartDate);
        r.addProperty("isTreatmentStartDateUpdatedByPatient", p.startDateUpdatedByPatient);
        r.addProperty("shippedDate", p.shippedDate);
        r.addProperty("treatmentStartDateRequested", p.startDateRequested);
        r.addProperty("canEditTreatmentStartDate", canEditStartDate(p));
        r.addProperty("treatmentPlanReady", p.planReady);
        r.addProperty("isTreatmentPlanUpdatedByPatient", p.planUpdatedByPatient);
        r.addProperty("onTrack", hasInfo && c.onTrack != null ? c.onTrack : true);
        r.addProperty("maxStageNumber", p.maxStageNumber);
        r.add("rescueAlignerStages", gson.toJsonTree(p.rescueAlignerStages));
        r.addProperty("fxPlanShareParam", p.planReady ? p.shareParam : null);
        boolean anySubmitted = p.checkIns.stream().anyMatch(x -> x.submitted);
        r.addProperty("progressVideoUrl", anySubmitted ? base + "/patient/v1/public/journey?value=" + p.shareParam : null);
        r.addProperty("createdDateTime", hasInfo ? c.createdDateTime : null);
        r.addProperty("nextCheckinDate", p.enrolledForTracking && !startDatePending(p) ? nextDue(p) : null);
        r.addProperty("doctorPhone", strOr(p.doctor, "phone", null));
        r.addProperty("reviewedDateTime", hasInfo ? c.reviewedDateTime : null);
        r.addProperty("completedDateTime", hasInfo ? c.completedDateTime : null);
        r.addProperty("processingDateTime", hasInfo ? c.processingDateTime : null);
        r.addProperty("doctorReview", hasInfo ? c.doctorReview : null);
        r.addProperty("trackingNumber", hasInfo ? c.trackingNumber : null);
        r.addProperty("estimatedCompletionDate", p.treatmentStartDate + (long) p.maxStageNumber * p.daysPerStage * DAY);
        r.addProperty("trackingInterval", p.checkInIntervalDays);
        r.addProperty("lastWearDateTime", p.lastWearDateTime);
        r.addProperty("todayUsage", p.todayUsage);
        r.addProperty("showIotDetails", p.iotDeviceId != null);
        r.addProperty("iotDeviceId", p.iotDeviceId);
        r.add("rescueAlignerInstructions", p.rescueAlignerInstructions == null ? JsonNull.INSTANCE : p.rescueAlignerInstructions.deepCopy());
        String key;
        if (!p.enrolledForTracking) key = "NOT_ENROLLED";
        else if (startDatePending(p)) key = "START_DATE_REQUESTED";
        else if (!hasInfo) key = "WAITING";
        else if ("DOCTOR_REVIEWED".equals(c.status)) key = "DOCTOR_REVIEWED:" + c.doctorReview;
        else key = c.status;
        r.addProperty("message", message(p, key, c));
        return r;
    }

    /** PUT /treatment/editDate {"date":"MM/dd/yyyy"}: stored, the request answered; the progress answered. */
    synchronized JsonObject editDate(Patient p, JsonObject body, String base) {
        String text = required(body, "Date", "date");
        LocalDate day;
        try {
            day = LocalDate.parse(text, DateTimeFormatter.ofPattern("MM/dd/uuuu"));
        } catch (DateTimeParseException e) {
            throw new ApiError(400, "Please pick a valid date.");
        }
        if (!canEditStartDate(p)) throw new ApiError(400, "The treatment start date can no longer be changed.");
        LocalDate shipped = LocalDate.ofEpochDay(Math.floorDiv(p.shippedDate, DAY));
        if (day.isBefore(shipped)) throw new ApiError(400, "The start date can't be before your aligners shipped.");
        p.treatmentStartDate = day.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli() + 12 * HOUR;
        p.startDateUpdatedByPatient = true;
        p.startDateRequested = false;
        // Check-ins not yet submitted follow the new schedule.
        p.checkIns.removeIf(c -> !c.submitted);
        return progressTracking(p, base);
    }

    /** GET /treatment/progressHistory: submitted and missed check-ins, newest first. */
    synchronized JsonArray progressHistory(Patient p) {
        advance(p);
        JsonArray a = new JsonArray();
        for (int i = p.checkIns.size() - 1; i >= 0; i--) {
            CheckIn c = p.checkIns.get(i);
            if (!c.submitted && !"EXPIRED".equals(c.status)) continue;
            JsonObject h = new JsonObject();
            h.addProperty("historyStatus", historyStatus(c));
            h.addProperty("status", c.status);
            h.addProperty("trackingNumber", c.trackingNumber);
            h.addProperty("onTrack", c.onTrack);
            h.addProperty("createdDateTime", c.createdDateTime);
            h.addProperty("processingDateTime", c.processingDateTime);
            h.addProperty("completedDateTime", c.completedDateTime);
            a.add(h);
        }
        return a;
    }

    private static String historyStatus(CheckIn c) {
        if (!c.submitted) return "MISSING";
        if (c.stepNumber != null && !c.stepNumber.matches("[0-9]+")) return "RESCUE ALIGNER";
        return Boolean.TRUE.equals(c.onTrack) ? "ON TRACK" : "OFF TRACK";
    }

    /** GET /treatment/game-data: coins, streak and submissions counted from the check-ins. */
    synchronized JsonObject gameData(Patient p) {
        advance(p);
        int submissions = 0;
        int streak = 0;
        boolean streakOpen = true;
        for (int i = p.checkIns.size() - 1; i >= 0; i--) {
            CheckIn c = p.checkIns.get(i);
            if (c.submitted) {
                submissions++;
                if (streakOpen) streak++;
            } else if (!c.isOpen()) {
                streakOpen = false;   // a missed check-in ends the streak
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("coinCount", submissions * coinsPerCheckIn + p.bonusCoins);
        r.addProperty("currentStreak", streak);
        r.addProperty("totalSubmissions", submissions);
        return r;
    }

    private CheckIn openCheckIn(Patient p) {
        advance(p);
        CheckIn c = current(p);
        if (c == null || !c.isOpen()) throw new ApiError(400, "There is no open check-in right now.");
        return c;
    }

    /**
     * POST /treatment/uploadProgress. {} answers the current check-in; one
     * {@code <kind>FileType} + {@code <kind>Base64Data} pair stores that photo;
     * {"submit":true,"stepNumber":..} closes the check-in.
     */
    synchronized JsonObject uploadProgress(Patient p, JsonObject body, String base) {
        if (body.has("submit") && body.get("submit").getAsBoolean()) return submit(p, body, base);
        boolean stored = false;
        for (String kind : PHOTO_KINDS) {
            String data = field(body, kind + "Base64Data");
            if (data == null) continue;
            CheckIn c = openCheckIn(p);
            int comma = data.indexOf(',');
            byte[] bytes;
            try {
                bytes = Base64.getMimeDecoder().decode(comma >= 0 ? data.substring(comma + 1) : data);
            } catch (IllegalArgumentException e) {
                throw new ApiError(400, "The photo could not be read. Please try again.");
            }
            if (bytes.length == 0) throw new ApiError(400, "The photo is empty. Please try again.");
            Photo photo = c.photos.computeIfAbsent(kind, k -> new Photo());
            photo.fileType = field(body, kind + "FileType");
            if (photo.fileType == null) photo.fileType = "jpg";
            photo.path = storeFile(p, c.trackingNumber, kind, bytes);
            photo.rejected = false;
            photo.comment = null;
            stored = true;
        }
        if (stored) return checkInJson(p, current(p), base);
        advance(p);
        return checkInJson(p, current(p), base);
    }

    private JsonObject submit(Patient p, JsonObject body, String base) {
        CheckIn c = openCheckIn(p);
        String step = required(body, "Aligner stage", "stepNumber").toUpperCase(Locale.ROOT);
        boolean valid;
        if (step.matches("[0-9]+")) {
            valid = step.length() < 6 && Integer.parseInt(step) >= 1 && Integer.parseInt(step) <= p.maxStageNumber;
        } else {
            valid = java.util.Arrays.asList(p.rescueAlignerStages).contains(step);
        }
        if (!valid) throw new ApiError(400, "Please enter a valid aligner stage.");
        for (String kind : PHOTO_KINDS) {
            Photo photo = c.photos.get(kind);
            if (photo == null || photo.path == null) throw new ApiError(400, "Please take all six photos before submitting.");
            if (photo.rejected) throw new ApiError(400, "Please retake the photos marked for retake.");
        }
        long now = now();
        boolean first = !c.submitted;
        c.stepNumber = step;
        c.status = "PROCESSING";
        c.processingDateTime = now;
        c.submitted = true;
        c.onTrack = step.matches("[0-9]+") && Math.abs(Integer.parseInt(step) - expectedStage(p, now)) <= 1;
        if (first) {
            addNotification(p, "Thanks for checking in! You earned " + coinsPerCheckIn + " FX coins.",
                    "REWARD", "SHOW_MESSAGE");
        }
        return checkInJson(p, c, base);
    }

    private JsonObject checkInJson(Patient p, CheckIn c, String base) {
        JsonObject r = new JsonObject();
        r.addProperty("id", c == null ? null : c.id);
        r.addProperty("patientId", p.patientId);
        r.addProperty("patientName", (strOr(p.details, "patientFirstName", "") + " " + strOr(p.details, "patientLastName", "")).trim());
        r.addProperty("status", c == null ? null : c.status);
        r.addProperty("stepNumber", c == null ? null : c.stepNumber);
        r.addProperty("trackingNumber", c == null ? null : c.trackingNumber);
        r.addProperty("trackingInterval", p.checkInIntervalDays);
        r.addProperty("trackingStartDate", p.treatmentStartDate);
        r.addProperty("createdDateTime", c == null ? null : c.createdDateTime);
        r.addProperty("processingDateTime", c == null ? null : c.processingDateTime);
        r.addProperty("reviewedDateTime", c == null ? null : c.reviewedDateTime);
        r.addProperty("completedDateTime", c == null ? null : c.completedDateTime);
        r.addProperty("onTrack", c == null ? null : c.onTrack);
        r.addProperty("doctorReview", c == null ? null : c.doctorReview);
        r.addProperty("doctorComment", c == null ? null : c.doctorComment);
        r.addProperty("comments", c == null ? null : c.doctorComment);
        for (String kind : PHOTO_KINDS) {
            Photo photo = c == null ? null : c.photos.get(kind);
            r.addProperty(kind + "ImageUrl", photo == null || photo.path == null ? null : base + photo.path);
            r.addProperty(kind + "ImageFileType", photo == null ? null : photo.fileType);
            r.addProperty(kind + "Rejected", photo != null && photo.rejected);
            r.addProperty(kind + "Comment", photo == null ? null : photo.comment);
        }
        return r;
    }

    /** Keeps the bytes under a new path; null bytes stand for a seeded photo, drawn on first fetch. */
    private String storeFile(Patient p, long trackingNumber, String kind, byte[] bytes) {
        String path = "/patient/v1/files/" + p.fileKey + "/" + trackingNumber + "/" + kind + "-" + randomHex(3) + ".jpg";
        files.put(path, bytes);
        return path;
    }

    /** A stored upload by its path, or null. */
    public synchronized byte[] file(String path) {
        if (files.containsKey(path) && files.get(path) == null) files.put(path, placeholderJpeg(path));
        return files.get(path);
    }

    private static byte[] placeholderJpeg(String label) {
        try {
            BufferedImage img = new BufferedImage(120, 90, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(new Color(0xE8, 0xF1, 0xF8));
            g.fillRect(0, 0, 120, 90);
            // A stripe whose place follows the label, so each placeholder differs (no fonts needed).
            g.setColor(new Color(0x1E, 0x5A, 0x8C));
            g.drawRect(4, 4, 111, 81);
            g.fillRect(10 + Math.floorMod(label.hashCode(), 80), 10, 20, 70);
            g.dispose();
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ImageIO.write(img, "jpg", bos);
            return bos.toByteArray();
        } catch (IOException | RuntimeException | Error e) {
            return label.getBytes(StandardCharsets.UTF_8);
        }
    }

    // ---------------------------------------------------------------- notifications

    private Notification addNotification(Patient p, String text, String type, String action) {
        Notification n = new Notification();
        n.id = nextNotificationId++;
        n.text = text;
        n.type = type;
        n.action = action;
        n.createdDateTime = now();
        p.notifications.add(n);
        return n;
    }

    /** GET /user/notifications: paged, newest first. */
    synchronized JsonObject notifications(Patient p, int page, int pageSize) {
        advance(p);
        if (page < 0) throw new ApiError(400, "page must not be negative.");
        if (pageSize < 1 || pageSize > 100) throw new ApiError(400, "pageSize must be between 1 and 100.");
        List<Notification> sorted = new ArrayList<>(p.notifications);
        sorted.sort(Comparator.comparingLong((Notification n) -> n.createdDateTime)
                .thenComparingLong(n -> n.id).reversed());
        int total = sorted.size();
        int from = Math.min(total, page * pageSize);
        int to = Math.min(total, from + pageSize);
        JsonArray content = new JsonArray();
        for (Notification n : sorted.subList(from, to)) {
            JsonObject o = new JsonObject();
            o.addProperty("id", n.id);
            o.addProperty("patientId", p.patientId);
            o.addProperty("text", n.text);
            o.addProperty("type", n.type);
            o.addProperty("action", n.action);
            o.addProperty("read", n.read);
            o.addProperty("createdDateTime", n.createdDateTime);
            content.add(o);
        }
        int totalPages = (total + pageSize - 1) / pageSize;
        JsonObject r = new JsonObject();
        r.add("content", content);
        r.addProperty("totalElements", total);
        r.addProperty("totalPages", totalPages);
        r.addProperty("number", page);
        r.addProperty("size", pageSize);
        r.addProperty("numberOfElements", content.size());
        r.addProperty("first", page == 0);
        r.addProperty("last", page >= totalPages - 1);
        r.addProperty("empty", content.size() == 0);
        return r;
    }

    /** PUT /user/notifications/markAsRead */
    synchronized JsonObject markAllRead(Patient p) {
        int n = 0;
        for (Notification x : p.notifications) {
            if (!x.read) {
                x.read = true;
                n++;
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("markedAsRead", n);
        return r;
    }

    // ---------------------------------------------------------------- profile

    /** GET /user/details */
    synchronized JsonObject userDetails(Patient p) {
        advance(p);
        JsonObject r = p.details.deepCopy();
        r.addProperty("email", p.email);
        r.addProperty("patientId", p.patientId);
        String first = strOr(r, "patientFirstName", "");
        String last = strOr(r, "patientLastName", "");
        if (!r.has("patientFullName")) r.addProperty("patientFullName", (first + " " + last).trim());
        if (!r.has("userFirstName")) r.addProperty("userFirstName", first);
        if (!r.has("userLastName")) r.addProperty("userLastName", last);
        if (!r.has("userFullName")) r.addProperty("userFullName", (first + " " + last).trim());
        if (!r.has("phoneNumber")) r.addProperty("phoneNumber", p.phone);
        CheckIn c = current(p);
        r.addProperty("imageReUploadRequired", c != null && OPEN_REJECTED.equals(c.status));
        JsonObject primary = primaryAddress(p);
        if (!r.has("zipCode") && primary != null) r.addProperty("zipCode", strOr(primary, "postalCode", null));
        return r;
    }

    private JsonObject primaryAddress(Patient p) {
        for (JsonElement e : p.addresses) {
            if ("PRIMARY".equalsIgnoreCase(strOr(e.getAsJsonObject(), "addressBookType", ""))) return e.getAsJsonObject();
        }
        return null;
    }

    /** GET /treatment/doctorAddress: the practice, with the distance from the patient's address. */
    synchronized JsonObject doctorAddress(Patient p) {
        JsonObject r = p.doctor.deepCopy();
        JsonObject home = primaryAddress(p);
        if (home != null && home.has("latitude") && r.has("latitude") && !r.get("latitude").isJsonNull()) {
            double miles = haversineMiles(home.get("latitude").getAsDouble(), home.get("longitude").getAsDouble(),
                    r.get("latitude").getAsDouble(), r.get("longitude").getAsDouble());
            r.addProperty("distanceToPractice", Math.round(miles * 10) / 10.0);
        } else {
            r.add("distanceToPractice", JsonNull.INSTANCE);
        }
        return r;
    }

    static double haversineMiles(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 3958.8 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** GET /address/type?addressBookType=X */
    synchronized JsonArray addresses(Patient p, String type) {
        if (type == null || type.isEmpty()) throw new ApiError(400, "addressBookType is required.");
        JsonArray a = new JsonArray();
        for (JsonElement e : p.addresses) {
            if (type.equalsIgnoreCase(strOr(e.getAsJsonObject(), "addressBookType", ""))) a.add(e.deepCopy());
        }
        return a;
    }

    /** GET /support: the general contacts, overridden by the patient's own where given. */
    synchronized JsonObject support(Patient p) {
        JsonObject r = support.deepCopy();
        for (Map.Entry<String, JsonElement> e : p.support.entrySet()) r.add(e.getKey(), e.getValue());
        return r;
    }

    /** GET /plan */
    synchronized JsonObject plan(Patient p) {
        if (!p.planReady) throw new ApiError(404, "Your treatment plan isn't ready yet.");
        JsonObject r = p.plan.deepCopy();
        r.addProperty("caseCannotBeTreated", boolOr(r, "caseCannotBeTreated", false));
        return r;
    }

    /** GET /treatment/timeline: dates counted from the start date and the plan's length. */
    synchronized JsonObject timeline(Patient p) {
        JsonObject r = new JsonObject();
        r.addProperty("startMessage", strOr(p.timeline, "startMessage", null));
        r.addProperty("visibleChangeMessage", strOr(p.timeline, "visibleChangeMessage", null));
        r.addProperty("completionMessage", strOr(p.timeline, "completionMessage", null));
        if (startDatePending(p)) {
            r.add("startDate", JsonNull.INSTANCE);
            r.add("visibleChangeDates", JsonNull.INSTANCE);
            r.add("completionDates", JsonNull.INSTANCE);
            return r;
        }
        long start = p.treatmentStartDate;
        long end = start + (long) p.maxStageNumber * p.daysPerStage * DAY;
        JsonArray weeks = p.timeline.has("visibleChangeWeeks") ? p.timeline.getAsJsonArray("visibleChangeWeeks") : null;
        JsonArray visible = new JsonArray();
        if (weeks != null) {
            for (JsonElement w : weeks) visible.add(start + w.getAsLong() * 7 * DAY);
        } else {
            visible.add(start + 6 * 7 * DAY);
            visible.add(start + 8 * 7 * DAY);
            visible.add(start + 10 * 7 * DAY);
        }
        JsonArray completion = new JsonArray();
        completion.add(end - 14 * DAY);
        completion.add(end);
        completion.add(end + 28 * DAY);
        r.addProperty("startDate", start);
        r.add("visibleChangeDates", visible);
        r.add("completionDates", completion);
        return r;
    }

    /** The patient behind a public share value (plan share link, journey page), or null. */
    synchronized Patient byShare(String value) {
        return value == null ? null : byShareParam.get(value);
    }

    /** HTML of a shared treatment plan. */
    synchronized String sharedPlanHtml(Patient p) {
        String name = strOr(p.details, "patientFirstName", "A patient");
        String asset = p.planReady ? strOr(p.plan, "treatmentPlanAssetUrl", "") : "";
        return "<!doctype html><html><head><title>Treatment plan</title></head><body>"
                + "<h1>" + esc(name) + "'s treatment plan</h1>"
                + (asset.isEmpty() ? "<p>The plan is not ready yet.</p>"
                : "<p>Duration: " + esc(strOr(p.plan, "duration", "")) + "</p><p><a href=\"" + esc(asset) + "\">View the plan in 3D</a></p>")
                + "</body></html>";
    }

    /** HTML of the patient's journey: the front photo of each submitted check-in. */
    synchronized String journeyHtml(Patient p, String base) {
        StringBuilder sb = new StringBuilder("<!doctype html><html><head><title>My journey</title></head><body><h1>My journey</h1>");
        for (CheckIn c : p.checkIns) {
            Photo photo = c.photos.get("front");
            if (!c.submitted || photo == null || photo.path == null) continue;
            sb.append("<figure><img src=\"").append(base).append(photo.path).append("\" width=\"240\"><figcaption>Check-in ")
                    .append(c.trackingNumber).append(", aligner ").append(esc(String.valueOf(c.stepNumber)))
                    .append("</figcaption></figure>");
        }
        return sb.append("</body></html>").toString();
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---------------------------------------------------------------- the practice's side

    /**
     * The practice reviews the current check-in. status REJECTED (with the photo kinds to retake),
     * DOCTOR_REVIEWED (with doctorReview: ON_TRACK, OFF_TRACK_REFINEMENT, RESCUE_ALIGNERS,
     * CONTINUE_CURRENT, ...) or COMPLETED. Adds the notification the patient gets.
     */
    public synchronized void review(String email, String status, String doctorReview, Boolean onTrack,
                                    List<String> rejectedKinds, String comment) {
        Patient p = patient(email);
        advance(p);
        CheckIn c = current(p);
        if (c == null || !c.submitted) throw new ApiError(400, "There is no submitted check-in to review.");
        long now = now();
        c.reviewedDateTime = now;
        c.doctorComment = comment;
        switch (status) {
            case OPEN_REJECTED:
                if (rejectedKinds == null || rejectedKinds.isEmpty()) throw new ApiError(400, "Name the photos to retake.");
                for (String kind : rejectedKinds) {
                    Photo photo = c.photos.get(kind);
                    if (photo == null) throw new ApiError(400, "Unknown photo: " + kind);
                    photo.rejected = true;
                    photo.comment = comment;
                }
                c.status = OPEN_REJECTED;
                c.windowStart = now;    // a new window to retake them
                addNotification(p, "Some of your photos need to be retaken. Tap to retake them.", "CHECK_IN", "UPLOAD_PROGRESS_IMAGE");
                break;
            case "DOCTOR_REVIEWED":
                if (doctorReview == null) throw new ApiError(400, "doctorReview is required.");
                c.status = status;
                c.doctorReview = doctorReview;
                if (onTrack != null) c.onTrack = onTrack;
                c.completedDateTime = now;
                if ("RESCUE_ALIGNERS".equals(doctorReview)) {
                    addNotification(p, "Your doctor recommends rescue aligners. Tap to learn how to use them.",
                            "REVIEW", "SHOW_RESCUE_ALIGNER_INSTRUCTION");
                } else if ("OFF_TRACK_REFINEMENT".equals(doctorReview)) {
                    addNotification(p, "Your doctor reviewed your check-in and would like to talk with you.", "REVIEW", "SHOW_MESSAGE");
                } else {
                    addNotification(p, "Your doctor reviewed your check-in. Keep up the good work!", "REVIEW", "SHOW_MESSAGE");
                }
                break;
            case "COMPLETED":
            case "READY":
                c.status = status;
                c.completedDateTime = now;
                break;
            default:
                throw new ApiError(400, "Unknown review status: " + status);
        }
    }

    /** The practice asks the patient to confirm the day treatment started. */
    public synchronized void requestStartDate(String email) {
        Patient p = patient(email);
        if (!canEditStartDate(p)) throw new ApiError(400, "The start date can no longer be changed.");
        p.startDateRequested = true;
        p.startDateUpdatedByPatient = false;
        p.checkIns.removeIf(c -> !c.submitted);
        addNotification(p, "Please confirm the day you started wearing your aligners.", "TREATMENT", "TREATMENT_START_DATE_REQUESTED");
    }

    /** The practice publishes the treatment plan. */
    public synchronized void publishPlan(String email) {
        Patient p = patient(email);
        p.planReady = true;
        addNotification(p, "Your treatment plan is ready. Tap to view it in 3D.", "TREATMENT", "VIEW_TREATMENT_PLAN");
    }

    /** Signs the patient in without a code (for tests that start past sign-in); the session token. */
    public synchronized String issueTokenFor(String email) {
        return issueToken(patient(email));
    }

    /** Ends every session of the patient, as a sign-out elsewhere or an expiry would. */
    public synchronized void revokeSessions(String email) {
        String key = patient(email).email.toLowerCase(Locale.ROOT);
        tokens.values().removeIf(key::equals);
    }

    /** Adds a notification as the practice or the service would. */
    public synchronized long sendNotification(String email, String text, String type, String action) {
        return addNotification(patient(email), text, type == null ? "GENERAL" : type, action).id;
    }

    // ---------------------------------------------------------------- what was sent

    /** Every message "sent" so far, oldest first. */
    public synchronized List<Sent> sentMessages() {
        return new ArrayList<>(sent);
    }

    /** The last message sent to the e-mail, or null. */
    public synchronized Sent lastSent(String email) {
        for (int i = sent.size() - 1; i >= 0; i--) {
            if (sent.get(i).email.equalsIgnoreCase(email)) return sent.get(i);
        }
        return null;
    }

    /** The patient with the e-mail, or the first seeded one when the e-mail is null. */
    synchronized Patient patientForDemo(String email) {
        return email == null ? patients.values().iterator().next() : patient(email);
    }

    /** The seeded e-mails, in the data file's order. */
    public synchronized List<String> emails() {
        List<String> l = new ArrayList<>();
        for (Patient p : patients.values()) l.add(p.email);
        return l;
    }

    Gson gson() {
        return gson;
    }
}
