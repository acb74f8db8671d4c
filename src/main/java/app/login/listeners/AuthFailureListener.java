package app.login.listeners;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.functions.Function1;

/**
 * A failed Firebase step answers the sign-in response with null; the type only tells the callers
 * apart.
 */
public final class AuthFailureListener implements OnFailureListener {
    public final Function1 response;
    public final int type;

    public AuthFailureListener(Function1 response, int type) {
        this.response = response;
        this.type = type;
    }

    @Override
    public void onFailure(Exception e) {
        e.printStackTrace();
        response.invoke(null);
    }
}
