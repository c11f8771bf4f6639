/*
 * Wraps a nullable list of standard signup plans, reusing GetSignupPlansModel's plan type.
 */
package com.rentatro.njezpass.entities.signup

data class StandardList(
    val standardplan: List<GetSignupPlansModel.StandardplanSignup>?
)
