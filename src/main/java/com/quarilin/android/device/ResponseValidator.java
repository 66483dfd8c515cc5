/*
 * Classifies raw text replies from the device by exact match, prefix or substring. Instances hold
 * no state and are obtained through create.
 */
package com.quarilin.android.device;

public class ResponseValidator {

    private ResponseValidator() {}

    public static ResponseValidator create() {
        return new ResponseValidator();
    }

    public boolean isValidResponse(String result) {
        // A null result counts as valid, since neither equalsIgnoreCase check matches null.
        return !(isInvalidCommand(result) || isTimeoutResponse(result));
    }

    public boolean isInvalidCommand(String value) {
        return "Invalid Command".equalsIgnoreCase(value);
    }

    public boolean isTimeoutResponse(String value) {
        return "Failed".equalsIgnoreCase(value);
    }

    public boolean isSmartLinkRun(String result) {
        // Case-sensitive, unlike the two checks above.
        return "smart link run".equals(result);
    }

    public boolean isAnovaId(String result) {
        return result != null && result.contains("anova");
    }

    public boolean isWifiParaSuccessful(String result) {
        // Only the first character is examined: any reply starting with "d" or "2" counts as
        // success.
        return result != null && (result.startsWith("d") || result.startsWith("2"));
    }

    public boolean isIncorectPasswordWifiPara(String result) {
        // The substring matches both "Password" and "password".
        return result != null && result.contains("assword");
    }
}
