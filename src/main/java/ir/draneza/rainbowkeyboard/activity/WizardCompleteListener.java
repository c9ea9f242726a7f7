package ir.draneza.rainbowkeyboard.activity;

class WizardCompleteListener implements WizardCallback {
    final WizardActivity activity;

    WizardCompleteListener(WizardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        // The adapter is set on the pager again before showPendingStep runs.
        activity.viewPager.setAdapter(activity.pagerAdapter);
        activity.showPendingStep();
    }
}
