package app.network.model;

/**
 * A boxed Boolean, so the body can also carry null; the constructor stores whatever it is given.
 */
public class BooleanBody {

    @SuppressWarnings({"unused", "WeakerAccess"})
    @d.d.b.u.a
    public Boolean flag;

    public BooleanBody(Boolean flag) {
        this.flag = flag;
    }
}
