package com.rentatro.njezpass.entities.signup

/**
 * The commuter plans chosen at sign-up, sent nested under commuterplan like StandardList does
 * for the standard plans. The list is nullable, so callers must handle null as well as empty.
 */
data class CommuterList(
    val commuterplan: List<GetSignupPlansModel.CommuterplanSignup>?
)
