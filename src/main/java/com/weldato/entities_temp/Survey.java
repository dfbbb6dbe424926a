/*
 * Mutable holder for a sample survey question and its answer options.
 */
package com.weldato.entities_temp;

import java.util.List;

// Sample survey: a question and its options.
public class Survey {

    private String question;
    private List<String> optionList;

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public List<String> getOptionList() {
        return optionList;
    }

    /**
     * The list is stored as given, so the caller's later changes show through.
     */
    public void setOptionList(List<String> optionList) {
        this.optionList = optionList;
    }
}
