// Stands in for com.poovam.pinedittextfield.PinField.OnTextCompleteListener (pin-edittext-field, not served
// by any registry) under its shrunk name d.e.a.b.a.
package d.e.a.b;

public interface a {

    /**
     * onTextComplete(enteredText): all PIN digits are entered. Returning true hides the keyboard.
     */
    boolean a(String enteredText);
}
