// Stand-in for the old support library's Fragment (com.android.support:support-fragment): yanzhenjie
// permission 2.0.0-rc4 has an AndPermission.with(android.support.v4.app.Fragment) overload, so javac needs the
// type to pick an overload. This app passes no support Fragment, so the class has no members.
package android.support.v4.app;

public class Fragment {
}
