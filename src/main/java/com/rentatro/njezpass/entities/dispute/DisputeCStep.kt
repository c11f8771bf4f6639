package com.rentatro.njezpass.entities.dispute

/**
 * Which reply of a scenario-C dispute (or a dispute paid from the prepaid balance) came back:
 * steps one to five of the home/away flow, the confirmation of the first scenario, and the
 * confirmation of scenarios two to four.
 */
enum class DisputeCStep {
    ONE,
    TWO,
    THREE,
    FOUR,
    FIVE,
    CONFIRMATIONRESPONSEONE,
    CONFIRMATIONRESPONSE234
}
