package intro;

/**
 * What the onboarding pages ask of their screen.
 */
public interface OnBoardingView {
    void goToNextPage();

    void onIntroComplete();
}
