package android.support.v4.app;

/**
 * Stand-in: only a name. ARouter's route compiler looks this support-library type up whenever the
 * build holds a route; the app itself uses androidx.
 */
public class Fragment {
}
