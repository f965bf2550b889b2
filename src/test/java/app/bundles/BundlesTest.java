package app.bundles;

import com.code.splitters.alphacomm.Harness;
import com.code.splitters.alphacomm.ui.main.MainActivity;
import com.medion.alditalknl.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class BundlesTest {

    @BeforeClass
    public static void startServer() throws IOException {
        Harness.server();
    }

    @Test
    public void explore() throws IOException {
        MainActivity main = Harness.startMain(20);
        main.findViewById(R.id.navigation_bundles).performClick();
        Harness.settle();
        System.out.println("SCREEN1: " + Harness.text(main));
        Harness.click(main, "Bundel M");
        System.out.println("SCREEN2: " + Harness.text(main));
        Harness.click(main, "Volgende");
        System.out.println("SCREEN3: " + Harness.text(main));
        Harness.click(main, "Beltegoed");
        System.out.println("SCREEN4: " + Harness.text(main));
        android.widget.EditText pin = main.findViewById(R.id.pinView);
        for (char c : Harness.PIN.toCharArray()) pin.getText().append(c);
        Harness.settle();
        System.out.println("SCREEN5: " + Harness.text(main));
        Harness.click(main, "Volgende");
        System.out.println("SCREEN6: " + Harness.text(main));
    }
}
