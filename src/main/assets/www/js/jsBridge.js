// The page side of the app's JS bridge, injected before the features' functions
// (FeatureConfig.getInjects). Each feature's functions call window.taltevoAndroidBridge; a call that
// takes callbacks goes through taltevo$proxy, which keeps the page's success and fail functions
// under an id, and the app answers it through taltevo$callback.
(function() {
    if (window.taltevo$module) {
        return;
    }
    var callbacks = {};
    var nextId = 1;
    window.taltevo = window.taltevo || {};
    window.taltevo$module = {};
    window.taltevo$proxy = function(args) {
        var options = (args && args.length > 0 && typeof args[0] == 'object') ? args[0] : {};
        var id = 'cb' + (nextId++);
        var params = {};
        for (var key in options) {
            if (typeof options[key] != 'function') {
                params[key] = options[key];
            }
        }
        callbacks[id] = {success: options.success, fail: options.fail};
        return JSON.stringify({callbackId: id, params: JSON.stringify(params)});
    };
    window.taltevo$callback = function(id, ok, data) {
        var callback = callbacks[id];
        if (!callback) {
            return;
        }
        var fn = ok ? callback.success : callback.fail;
        if (typeof fn == 'function') {
            fn(data);
        }
    };
})();
