// Stand-in for the SmartLink SDK (smartlink.sdk.core), which is not served: only the members this project calls.
package smartlink.sdk.core;

public interface SmartLinkListener {
    void onLinked(SmartLinkResult result);

    void onCompleted();

    void onTimeout();
}
