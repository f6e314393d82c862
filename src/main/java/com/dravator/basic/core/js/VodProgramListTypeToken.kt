/*
 * Captures the ArrayList of VodProgramBean type so Gson can deserialize a program list.
 */
package com.dravator.basic.core.js

import com.google.gson.reflect.TypeToken
import com.dravator.basic.dao.model.response.rtf.VodProgramBean

class VodProgramListTypeToken : TypeToken<ArrayList<VodProgramBean>>()
