// Stand-in for the unserved Curtain library: shows a sequence of Curtains one after another.
package com.qw.curtain.lib;

import android.view.View;

import com.qw.curtain.lib.flow.CurtainFlowInterface;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Only push and findViewInCurrentCurtain are offered here, whereas the Curtain library's flow also
 * lets a callback step back, jump to a curtain by id and finish early.
 */
public class CurtainFlow implements CurtainFlowInterface {

    public interface CallBack {
        void onProcess(int currentCurtainId, CurtainFlowInterface curtainFlow);

        void onFinish();
    }

    public static class Builder {
        private final LinkedHashMap<Integer, Curtain> curtains = new LinkedHashMap<>();

        public Builder with(int curtainId, Curtain curtain) {
            curtains.put(curtainId, curtain);
            return this;
        }

        public CurtainFlow create() {
            return new CurtainFlow(new ArrayList<>(curtains.entrySet()));
        }
    }

    private final List<Map.Entry<Integer, Curtain>> steps;
    private int index = -1;
    private CallBack callBack;
    private boolean finished;

    private CurtainFlow(List<Map.Entry<Integer, Curtain>> steps) {
        this.steps = steps;
    }

    public void start(CallBack callBack) {
        this.callBack = callBack;
        show(0);
    }

    @Override
    public void push() {
        if (finished || index < 0) {
            return;
        }
        Curtain current = steps.get(index).getValue();
        index++;
        current.dismiss();
        show(index);
    }

    private void show(final int position) {
        if (position >= steps.size()) {
            finish();
            return;
        }
        index = position;
        Map.Entry<Integer, Curtain> step = steps.get(position);
        // Closing a curtain with the back key ends the whole flow.
        step.getValue().show(dialog -> {
            if (index == position) {
                finish();
            }
        });
        if (callBack != null) {
            callBack.onProcess(step.getKey(), this);
        }
    }

    private void finish() {
        if (finished) {
            return;
        }
        finished = true;
        index = steps.size();
        if (callBack != null) {
            callBack.onFinish();
        }
    }

    @Override
    public View findViewInCurrentCurtain(int id) {
        return index >= 0 && index < steps.size() ? steps.get(index).getValue().findViewInTopView(id) : null;
    }
}
