package com.rentatro.njezpass.presentation.avayachat.services

import android.app.Application
import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookiePolicy
import unnamed.CacheEntry
import unnamed.CacheManager
import unnamed.CacheServiceBase
import unnamed.ValueFactory

/**
 * Installs a process-wide default cookie handler that accepts every cookie; each new instance
 * replaces the handler set by the previous one.
 */
class CSPortalService : CacheServiceBase() {
    init {
        val s = CookieManager()
        s.cookiePolicy = CookiePolicy.ACCEPT_ALL
        CookieHandler.setDefault(s)
    }

    override fun createCacheManager(application: Application): CacheManager {
        val j = CacheManager()
        val list = ArrayList<CacheEntry>()
        j.entries = list
        val k = ValueFactory(0)
        val lh = CacheEntry()
        lh.type = String::class.java
        lh.factory = k
        list.add(lh)
        return j
    }
}
