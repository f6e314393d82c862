/*
 * Declares the Room upsert and lookup for nrr_praise_table. When a caller omits userId, query uses
 * the cached current user, read from UserCache at each such call.
 */
package com.dravator.basic.dao.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dravator.basic.dao.appConfig.UserCache
import com.dravator.basic.dao.db.entities.NRRPraiseData

@Dao
interface NrrPraiseDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun praise(data: NRRPraiseData)

    @Query("SELECT * from nrr_praise_table where id = :id and userId = :userId")
    fun query(id: String?, userId: String? = UserCache.getInstance().userId): NRRPraiseData?

}
