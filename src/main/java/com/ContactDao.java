package com;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.torteren.number.tracker.mobile.locator.callerid.db.entity.ContactEntity;

import java.util.List;

/**
 * The theme chosen per phone number (table contacts); the row "default phone number" holds the
 * theme for everyone else. Implemented by ContactDaoImpl.
 */
@Dao
public interface ContactDao {
    @Query("SELECT * FROM contacts WHERE phoneNumber=? LIMIT 1")
    ContactEntity findByPhone(String phoneNumber);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ContactEntity contact);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertContacts(List<ContactEntity> contacts);

    /**
     * Takes the theme (path and uri) away from every number but keepNumber, so that only the
     * contacts inserted next keep it.
     */
    @Query("DELETE FROM contacts WHERE themePath=? AND uri=? AND phoneNumber<>?")
    void saveTheme(String path, String uri, String keepNumber);
}
