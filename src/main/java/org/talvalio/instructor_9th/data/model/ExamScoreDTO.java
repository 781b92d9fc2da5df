/*
 * Holds one exam question record of five strings and moves it between Android components as a
 * Parcel, with value equality, a matching hash and a readable text form. writeToParcel and CREATOR
 * together define the parcel layout, so the two must stay in step.
 */
package org.talvalio.instructor_9th.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class ExamScoreDTO implements Parcelable {
    /**
     * Reads the five strings back in exactly the order writeToParcel writes them: id, question,
     * correctAnswer, wrongAnswer, reference. Reordering either side silently swaps field values.
     */
    public static final Parcelable.Creator<ExamScoreDTO> CREATOR = new Parcelable.Creator<ExamScoreDTO>() {
        @Override
        public ExamScoreDTO createFromParcel(Parcel parcel) {
            return new ExamScoreDTO(parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString());
        }

        @Override
        public ExamScoreDTO[] newArray(int size) {
            return new ExamScoreDTO[size];
        }
    };

    public String id;
    public String question;
    public String correctAnswer;
    public String wrongAnswer;
    public String reference;

    public ExamScoreDTO(String id, String question, String correctAnswer, String wrongAnswer, String reference) {
        this.id = id;
        this.question = question;
        this.correctAnswer = correctAnswer;
        this.wrongAnswer = wrongAnswer;
        this.reference = reference;
    }

    /**
     * Zero means the parcel carries no file descriptors or other special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Compares all five fields with Objects.equals, so two null fields count as equal, and the
     * first mismatch returns false.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExamScoreDTO)) {
            return false;
        }
        ExamScoreDTO dto = (ExamScoreDTO) other;
        if (!Objects.equals(id, dto.id)) {
            return false;
        }
        if (!Objects.equals(question, dto.question)) {
            return false;
        }
        if (!Objects.equals(correctAnswer, dto.correctAnswer)) {
            return false;
        }
        if (!Objects.equals(wrongAnswer, dto.wrongAnswer)) {
            return false;
        }
        if (!Objects.equals(reference, dto.reference)) {
            return false;
        }
        return true;
    }

    /**
     * Works out to id*31^4 + question*31^3 + correctAnswer*31^2 + wrongAnswer*31 + reference, with
     * int overflow wrapping around. Every field is dereferenced, so each must be non-null when
     * this runs.
     */
    @Override
    public int hashCode() {
        int result = id.hashCode() * 31;
        result = (question.hashCode() + result) * 31;
        result = (correctAnswer.hashCode() + result) * 31;
        result = (wrongAnswer.hashCode() + result) * 31;
        return reference.hashCode() + result;
    }

    @Override
    public String toString() {
        return new StringBuilder("ExamScoreDTO(id=").append(id).append(", question=").append(question)
                .append(", correctAnswer=").append(correctAnswer).append(", wrongAnswer=").append(wrongAnswer)
                .append(", reference=").append(reference).append(')').toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(id);
        out.writeString(question);
        out.writeString(correctAnswer);
        out.writeString(wrongAnswer);
        out.writeString(reference);
    }
}
