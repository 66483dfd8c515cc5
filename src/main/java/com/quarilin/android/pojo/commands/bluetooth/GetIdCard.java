package com.quarilin.android.pojo.commands.bluetooth;

public class GetIdCard extends Command {
    private static final String COMMAND = "get id card";

    @Override
    public String getCommand() {
        return COMMAND;
    }


    /**
     * Check whether the Command returns valid response and it is an Anova device
     *
     * @return true if all is ok. Else false
     */
    public boolean isAnovaId() {
        // True only when there is a reply, it is neither error text, and it contains lowercase
        // "anova". A null reply gives false.
        return !isInvalidCommand() && !isFailed() && isContainsAnova();
    }

    private boolean isFailed() {
        // Error replies are matched ignoring case, unlike the "anova" check.
        return "Failed".equalsIgnoreCase(getResponse());
    }

    private boolean isInvalidCommand() {
        return "Invalid Command".equalsIgnoreCase(getResponse());
    }

    private boolean isContainsAnova() {
        return getResponse() != null && getResponse().contains("anova");
    }
}
