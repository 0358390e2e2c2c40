/*
 * Routes requests, each naming a target, an action and a data string, to a registered provider, or
 * to a fallback provider when the target is not registered. One instance is built by init and
 * fetched with getInstance. Every doAction overload goes through the same steps: parse the JSON,
 * check that target and action are non-empty, look up the provider with dispatchAction, then call
 * its invokeAction. Overloads without a server callback return the provider's result, while those
 * with one return nothing and pass the callback on. Dispatch, put and remove all use the same
 * provider map.
 */
package cn.zq.mobile.common.actionserver;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ActionServer {
    private static final String ACTION = "action";
    private static final String DATA = "data";
    private static final String TARGET = "target";

    /**
     * Stays null until init succeeds, so getInstance returns null before then.
     */
    private static ActionServer sActionServer;

    /**
     * This is the very map passed to init, so put and remove change the caller's map, and the
     * caller's own changes are seen by dispatch.
     */
    protected HashMap<String, ActionServerProvider> mProviders;
    protected ActionServerProvider mNotFoundActionProvider;

    private ActionServer(HashMap<String, ActionServerProvider> providers, ActionServerProvider notFoundActionProvider) throws ActionServerException {
        this.mProviders = providers;
        this.mNotFoundActionProvider = notFoundActionProvider;

        // The throw stops the half-built object from being stored, because init assigns it only
        // after the constructor returns.
        if (providers == null || notFoundActionProvider == null) {
            throw new ActionServerException(ActionServerException.INPUT_EMPTY, "ActionServer: The parameters of constructor can not be null.");
        }
    }

    /**
     * Synchronized so two concurrent callers cannot both see null and both build an instance.
     */
    public static synchronized void init(HashMap<String, ActionServerProvider> providers,
                                         ActionServerProvider notFoundActionProvider) throws ActionServerException {
        // A second successful call fails with INIT_REPEATED, but a call whose constructor threw
        // leaves the field null, so init can be retried.
        if (sActionServer != null) {
            throw new ActionServerException(ActionServerException.INIT_REPEATED, "Initialize repeated.");
        }

        sActionServer = new ActionServer(providers, notFoundActionProvider);
    }

    public static ActionServer getInstance() {
        return sActionServer;
    }

    /**
     * Bad text such as "{target:" becomes INPUT_JSON_EXCEPTION after its stack trace is printed.
     */
    public final ActionServerResult doAction(Context context, String json, Object callback) throws ActionServerException {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
            throw new ActionServerException(ActionServerException.INPUT_JSON_EXCEPTION, "The input can not format to json.");
        }
        return doAction(context, jsonObject, callback);
    }

    public final ActionServerResult doAction(Context context, String target, String action, String data, Object callback)
            throws ActionServerException {
        // TextUtils.isEmpty treats both null and "" as empty. Data is not checked, so an empty
        // data string reaches the provider.
        if (TextUtils.isEmpty(target)) {
            throw new ActionServerException(ActionServerException.INPUT_EMPTY, "The target can not be empty or null.");
        }

        if (TextUtils.isEmpty(action)) {
            throw new ActionServerException(ActionServerException.INPUT_EMPTY, "The action can not be empty or null.");
        }

        // A target missing from the map gives null here, which selects mNotFoundActionProvider
        // below.
        ActionServerProvider provider = dispatchAction(target);

        return (provider == null ? mNotFoundActionProvider : provider).invokeAction(context, target, action, data, callback);
    }

    /**
     * All three keys are required, and getString throws for a missing key. So
     * {"target":"a","action":"b"} with no data fails as INPUT_JSON_EXCEPTION instead of passing
     * null data.
     */
    public final ActionServerResult doAction(Context context, JSONObject jsonObject, Object callback) throws ActionServerException {
        String target = null;
        String action = null;
        String data = null;
        try {
            target = jsonObject.getString(TARGET);
            action = jsonObject.getString(ACTION);
            data = jsonObject.getString(DATA);
        } catch (JSONException e) {
            e.printStackTrace();
            throw new ActionServerException(ActionServerException.INPUT_JSON_EXCEPTION, "The input json is not valid.");
        }
        return doAction(context, target, action, data, callback);
    }

    /**
     * Same path as the returning overloads, but serverCallback is handed to the provider and
     * nothing is returned.
     */
    public final void doAction(Context context, String json, Object callback, ActionServerCallback serverCallback) throws ActionServerException {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
            throw new ActionServerException(ActionServerException.INPUT_JSON_EXCEPTION, "The input can not format to json.");
        }
        doAction(context, jsonObject, callback, serverCallback);
    }

    public final void doAction(Context context, JSONObject jsonObject, Object callback, ActionServerCallback serverCallback) throws ActionServerException {
        String target = null;
        String action = null;
        String data = null;
        try {
            target = jsonObject.getString(TARGET);
            action = jsonObject.getString(ACTION);
            data = jsonObject.getString(DATA);
        } catch (JSONException e) {
            e.printStackTrace();
            throw new ActionServerException(ActionServerException.INPUT_JSON_EXCEPTION, "The input json is not valid.");
        }
        doAction(context, target, action, data, callback, serverCallback);
    }

    public final void doAction(Context context, String target, String action, String data, Object callback, ActionServerCallback serverCallback)
            throws ActionServerException {
        if (TextUtils.isEmpty(target)) {
            throw new ActionServerException(ActionServerException.INPUT_EMPTY, "The target can not be empty or null.");
        }

        if (TextUtils.isEmpty(action)) {
            throw new ActionServerException(ActionServerException.INPUT_EMPTY, "The action can not be empty or null.");
        }

        ActionServerProvider provider = dispatchAction(target);

        (provider == null ? mNotFoundActionProvider : provider).invokeAction(context, target, action, data, callback, serverCallback);
    }

    /**
     * Subclasses can override this lookup, and a null return selects the not-found provider.
     */
    protected ActionServerProvider dispatchAction(String target) {
        return mProviders.get(target);
    }

    /**
     * Replaces any provider already registered under the same target. A provider put under a null
     * target can never be reached, since doAction rejects null targets.
     */
    public void put(String target, ActionServerProvider actionServerListener) {
        mProviders.put(target, actionServerListener);
    }

    public void remove(String target) {
        mProviders.remove(target);
    }
}
