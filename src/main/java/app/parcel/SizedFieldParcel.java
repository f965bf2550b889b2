package app.parcel;

import android.os.Parcel;
import android.util.SparseIntArray;

import app.text.TextHelper;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

/**
 * Reads and writes a parcel in which each field is stored as its length, its id and then its data.<br/>
 * {@link #writeField(int)} starts a field and {@link #closeField()} fills in the length of the current one.<br/>
 * {@link #seekField(int)} moves the read position to a field.
 */
public class SizedFieldParcel extends BaseParcel {
	/**
	 * Reads and writes share this parcel; fields sit between startOffset and endOffset.
	 */
	public final Parcel parcel;
	public final SparseIntArray fieldPositions = new SparseIntArray();
	public final int startOffset;
	public final int endOffset;
	public final String prefix;
	public int currentFieldId = -1;
	public int readOffset = 0;
	public int readFieldId = -1;

	/**
	 * Calls {@link #SizedFieldParcel(Parcel, int, int, String, ArrayMap, ArrayMap, ArrayMap)} from the parcel's position to
	 * the parcel's size, with empty maps.
	 *
	 * @param parcel parcel to write to
	 */
	public SizedFieldParcel(Parcel parcel) {
		this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap<String, Method>(),
				new ArrayMap<String, Method>(), new ArrayMap<String, Class>());
	}

	/**
	 * @param parcel      parcel to read from and write to
	 * @param startOffset position where the fields start
	 * @param endOffset   position where the fields end
	 * @param prefix      a prefix for the children of this parcel
	 */
	public SizedFieldParcel(Parcel parcel, int startOffset, int endOffset, String prefix,
													ArrayMap<String, Method> writeMap,
													ArrayMap<String, Method> readMap,
													ArrayMap<String, Class> classMap) {
		super(writeMap, readMap, classMap);
		this.parcel = parcel;
		this.startOffset = startOffset;
		this.endOffset = endOffset;
		readOffset = startOffset;
		this.prefix = prefix;
	}

	/**
	 * Writes the length of the current field at the field's start.
	 */
	@Override
	public void closeField() {
		// currentFieldId starts at -1, so the first writeField closes nothing. A second close
		// rewrites the same length.
		if (currentFieldId >= 0) {
			int position = this.parcel.dataPosition();
			int fieldPosition = fieldPositions.get(currentFieldId);
			this.parcel.setDataPosition(fieldPosition);
			// The length runs from the field's start, so it includes the 4-byte length and 4-byte
			// id. A field started at 100 and ending at 124 stores 24, which is the step seekField
			// adds to reach the next field.
			this.parcel.writeInt(position - fieldPosition);
			// Writing resumes after the field, not after the patched length.
			this.parcel.setDataPosition(position);
		}
	}

	/**
	 * Closes the current field and starts a new one.
	 *
	 * @param fieldId id of the field to be written
	 */
	@Override
	public void writeField(int fieldId) {
		closeField();
		currentFieldId = fieldId;
		// The start is recorded before the placeholder so the stored length covers the header too.
		fieldPositions.put(currentFieldId, parcel.dataPosition());
		// Write a length to be set later
		parcel.writeInt(0);
		// Set field id
		parcel.writeInt(fieldId);
	}

	/**
	 * Finds a field in the parcel.
	 *
	 * @param fieldId field to read
	 * @return if the field was found
	 */
	@Override
	public boolean seekField(int fieldId) {
		while (readOffset < endOffset) {
			// Checked before reading, so a field already reached is found again without moving.
			if (readFieldId == fieldId) {
				return true;
			}
			// Stops once the last id read sorts after the wanted id as decimal text. Nothing
			// further ahead is searched.
			if (String.valueOf(readFieldId).compareTo(String.valueOf(fieldId)) > 0) {
				return false;
			}
			// Go to field
			parcel.setDataPosition(readOffset);
			// Read the length
			final int fieldLength = parcel.readInt();
			// Read the field id
			readFieldId = parcel.readInt();
			// Update read offset
			readOffset += fieldLength;
		}
		// At endOffset this is true only if the last header read is the wanted field.
		return readFieldId == fieldId;
	}

	/**
	 * Creates a parcel from the current position to the end of the current field, or to the end
	 * of this parcel if no field was read.
	 */
	@Override
	public BaseParcel createSubParcel() {
		// readOffset still equal to startOffset means no header was read, so the child runs to
		// this parcel's end. The child shares the parcel and the three maps.
		return new SizedFieldParcel(parcel,
				parcel.dataPosition(),
				readOffset == startOffset ? endOffset : readOffset,
				TextHelper.appendPair(new StringBuilder(), prefix, "  "),
				writeMethods,
				readMethods,
				classes);
	}

	@Override
	public String readString() {
		return parcel.readString();
	}
}
