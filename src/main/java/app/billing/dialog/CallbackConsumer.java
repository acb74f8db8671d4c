package app.billing.dialog;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * Every type ignores the value and runs the callback; types 1 to 4 fix the expected value class
 * (Unit, Long, Integer), and a wrong class throws before the callback runs.
 */
public final class CallbackConsumer implements Consumer {
  // selects which of the callbacks below this instance runs
  public final int type;
  public final Function0 callback;

  public CallbackConsumer(Function0 function0, int i) {
    this.type = i;
    this.callback = function0;
  }

  @Override
  public final void accept(Object obj) {
    switch (this.type) {
      case 0:
        Function0 function0 = this.callback;
        Intrinsics.checkNotNullParameter(function0, "$response");
        function0.invoke();
        return;
      case 1:
        Function0 function02 = this.callback;
        Unit unit = (Unit) obj;
        Intrinsics.checkNotNullParameter(function02, "$completed");
        function02.invoke();
        return;
      case 2:
        Function0 function03 = this.callback;
        Long l = (Long) obj;
        Intrinsics.checkNotNullParameter(function03, "$response");
        function03.invoke();
        return;
      case 3:
        Function0 function04 = this.callback;
        Integer num = (Integer) obj;
        Intrinsics.checkNotNullParameter(function04, "$response");
        function04.invoke();
        return;
      default:
        Function0 function05 = this.callback;
        Integer num2 = (Integer) obj;
        Intrinsics.checkNotNullParameter(function05, "$response");
        function05.invoke();
        return;
    }
  }
}
