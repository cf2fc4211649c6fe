package android.itcs.webclock.modules;

import java.util.List;

/**
 * The service's answer, {"data":[["...","..."],...]}: rows of strings.
 */
public class ClientResp {
    private List<List<String>> data;

    public List<List<String>> getData() {
        return data;
    }
}
