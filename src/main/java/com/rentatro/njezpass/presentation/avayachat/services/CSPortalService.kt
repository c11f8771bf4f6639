/*
 * A RoboSpice service whose construction installs a process-wide cookie manager accepting all
 * cookies, and whose cache manager keeps results in files.
 */
package com.rentatro.njezpass.presentation.avayachat.services

import android.app.Application
import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookiePolicy
import com.octo.android.robospice.SpiceService
import com.octo.android.robospice.persistence.CacheManager
import com.octo.android.robospice.persistence.string.InFileStringObjectPersister

class CSPortalService : SpiceService() {
    init {
        val s = CookieManager()
        s.setCookiePolicy(CookiePolicy.ACCEPT_ALL)
        // This replaces the JVM-wide default handler, so java.net HTTP connections anywhere in the
        // process share this cookie store.
        CookieHandler.setDefault(s)
    }

    override fun createCacheManager(application: Application): CacheManager {
        val j = CacheManager()
        // One persister, for String results.
        j.addPersister(InFileStringObjectPersister(application))
        return j
    }
}
