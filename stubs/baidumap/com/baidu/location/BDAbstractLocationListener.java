// Stand-in for the Baidu location SDK (not on Maven Central): the callback a location client
// hands each fix to.
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);
}
