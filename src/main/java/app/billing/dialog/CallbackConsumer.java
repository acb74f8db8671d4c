package app.billing.dialog;

import app.api.ApiResponse;

/**
 * Every type ignores the value and runs the callback; type only fixes the expected value class
 * (ApiResponse, m8.n_2, Long, Integer), and a wrong class throws before the callback runs.
 */
public final class CallbackConsumer implements r7.c_2 {
  // selects which of the callbacks below this instance runs
  public final int type;
  public final x8.a_2 callback;

  public CallbackConsumer(x8.a_2 function0, int i) {
    this.type = i;
    this.callback = function0;
  }

  @Override
  public final void accept(Object obj) {
    switch (this.type) {
      case 0:
        x8.a_2 function0 = this.callback;
        ApiResponse apiResponse = (ApiResponse) obj;
        r4.d_2.g(function0, "$response");
        function0.invoke();
        return;
      case 1:
        x8.a_2 function02 = this.callback;
        m8.n_2 unit = (m8.n_2) obj;
        r4.d_2.g(function02, "$completed");
        function02.invoke();
        return;
      case 2:
        x8.a_2 function03 = this.callback;
        Long l = (Long) obj;
        r4.d_2.g(function03, "$response");
        function03.invoke();
        return;
      case 3:
        x8.a_2 function04 = this.callback;
        Integer num = (Integer) obj;
        r4.d_2.g(function04, "$response");
        function04.invoke();
        return;
      default:
        x8.a_2 function05 = this.callback;
        Integer num2 = (Integer) obj;
        r4.d_2.g(function05, "$response");
        function05.invoke();
        return;
    }
  }
}
