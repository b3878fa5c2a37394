package app.pririra;

/**
 * The view settings a web page's script sends to the visual ARS client, as a handler message's object
 */
public class ServerRecordData {
    private ResponseParser target;

    public void setTarget(ResponseParser target) {
        this.target = target;
    }

    public ResponseParser getTarget() {
        return target;
    }
}
