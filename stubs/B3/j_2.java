// Stand-in for the Flutter engine's reply to one method call, as it goes back to the Dart side:
// it keeps which of success or error came, and with what.
package B3;

import C3.o_2;

public final class j_2 implements o_2 {
    public boolean replied;
    public boolean success;
    public Object result;
    public String errorCode;
    public String errorMessage;
    public Object errorDetails;

    @Override
    public void a(Object result) {
        this.replied = true;
        this.success = true;
        this.result = result;
    }

    @Override
    public void b(String code, String message, Object details) {
        this.replied = true;
        this.errorCode = code;
        this.errorMessage = message;
        this.errorDetails = details;
    }
}
