select * from Guestbook order by id
