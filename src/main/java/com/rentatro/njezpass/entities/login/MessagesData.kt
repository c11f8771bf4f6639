/*
 * Keeps one process-wide, nullable list of news messages in a singleton.
 */
package com.rentatro.njezpass.entities.login

object MessagesData {
    var messagesList:  List<NewsModel.Messages>? = null
}
