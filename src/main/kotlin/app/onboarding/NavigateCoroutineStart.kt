package app.onboarding

/** The onboarding's navigate coroutine, built to be launched (ViewModelActionReference kind 13). */
internal fun NavigateCoroutine(viewModel: OnboardingViewModel) = NavigateCoroutine(viewModel, null)
