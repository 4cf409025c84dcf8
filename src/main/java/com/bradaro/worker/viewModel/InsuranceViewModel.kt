package com.bradaro.worker.viewModel

/**
 * View model of the permission check screen, which uses only the base channels.
 */
class InsuranceViewModel : BaseViewModel()
