/*
 * Wraps one nullable Boolean as a Gson body, e.g. {"flag":true}.
 */
package app.network.model;

public class BooleanBody {

    @SuppressWarnings({"unused", "WeakerAccess"})
    @com.google.gson.annotations.Expose
    public Boolean flag;

    public BooleanBody(Boolean flag) {
        this.flag = flag;
    }
}
