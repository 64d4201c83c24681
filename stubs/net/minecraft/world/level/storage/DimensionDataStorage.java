package net.minecraft.world.level.storage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

/** Stand-in for Minecraft's DimensionDataStorage: one SavedData per name, kept in FOLDER/NAME.dat. */
public class DimensionDataStorage {
    private final File folder;
    private final Map<String, SavedData> cache = new HashMap<>();

    public DimensionDataStorage(File folder) {
        this.folder = folder;
    }

    /** Loaded through load from NAME.dat when that file exists, else made by create. */
    @SuppressWarnings("unchecked")
    public <T extends SavedData> T m_164861_(Function<CompoundTag, T> load, Supplier<T> create, String name) {
        return (T) cache.computeIfAbsent(name, key -> {
            File file = new File(folder, key + ".dat");
            if (!file.exists()) return create.get();
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                return load.apply((CompoundTag) in.readObject());
            } catch (IOException | ClassNotFoundException e) {
                // An unreadable file fails here; Minecraft logs the error and makes fresh data
                // through create instead.
                throw new IllegalStateException("cannot read " + file, e);
            }
        });
    }

    /** Writes every dirty SavedData. */
    public void save() {
        folder.mkdirs();
        cache.forEach((name, data) -> {
            // Data stays dirty after it is written, so it is rewritten on every later save;
            // Minecraft clears the flag once saved.
            if (!data.isDirty()) return;
            try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(folder, name + ".dat")))) {
                out.writeObject(data.m_7176_(new CompoundTag()));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }
}
