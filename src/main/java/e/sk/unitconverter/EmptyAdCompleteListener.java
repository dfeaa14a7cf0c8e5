/*
 * No-op completion listener for showing an ad when no follow-up is needed.
 */
package e.sk.unitconverter;

public final class EmptyAdCompleteListener implements MyApplication.OnShowAdCompleteListener {
    @Override
    public void onComplete() {
    }

    EmptyAdCompleteListener() {
    }
}
