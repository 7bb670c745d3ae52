/*
 * Lets an RxSharedPreferences Preference store a Domain as JSON. A Domain is mapped to
 * DomainResponse with toDto and serialized by Gson; reading parses the JSON back and maps it with
 * toEntity.
 */
package us.gallelor.android.core

import android.content.SharedPreferences

import com.f2prateek.rx.preferences.Preference
import com.google.gson.Gson

import timber.log.Timber

import us.gallelor.android.data.dto.DomainResponse
import us.gallelor.android.data.entity.Domain
import us.gallelor.android.data.mappers.toDto
import us.gallelor.android.data.mappers.toEntity

class DomainPreferenceAdapter : Preference.Adapter<Domain> {
    override fun set(key: String, value: Domain, editor: SharedPreferences.Editor) {
        val gson = Gson()
        try {
            // The key argument is ignored, so every Preference using this adapter shares the
            // single KEY_DEFAULT slot.
            editor.putString(KEY_DEFAULT, gson.toJson(value.toDto()))
        } catch (e: Exception) {
            Timber.e(e.message)
        }
    }

    override fun get(key: String, preferences: SharedPreferences): Domain? {
        val gson = Gson()

        val serial = preferences.getString(KEY_DEFAULT, "")
        // A missing or empty string returns null, and malformed JSON is logged and also returns
        // null.
        if (serial != null && serial.length > 0) {
            try {
                val domain = gson.fromJson(serial, DomainResponse::class.java)
                return domain.toEntity()
            } catch (e: Exception) {
                Timber.e(e.message)
                return null
            }

        } else {
            Timber.e("Serialized domain is null or empty =" + serial)
            return null
        }
    }
}
