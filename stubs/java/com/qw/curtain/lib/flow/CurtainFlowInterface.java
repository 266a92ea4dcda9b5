// Stand-in for the unserved Curtain library: what a CurtainFlow callback may do with the running flow.
package com.qw.curtain.lib.flow;

import android.view.View;

public interface CurtainFlowInterface {
    void push();

    View findViewInCurrentCurtain(int id);
}
